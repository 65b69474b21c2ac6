/*
 * Wraps several unrelated dialog, sheet and card layouts in one holder with five generic view
 * slots and two text slots. Each constructor has a distinct parameter-type signature, so the
 * argument types pick the constructor, and that constructor fixes variant. getRoot and the
 * asLinearLayout, asConstraintLayout and asCardView accessors read variant to choose which stored
 * field is the top view and which class to cast it to. The static factories either inflate a
 * layout or search a given view. They find each required child by id in a fixed order and throw
 * naming the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.imageview.ShapeableImageView;
import com.punhlaing.healapp.R;

public final class DialogBinding implements androidx.viewbinding.ViewBinding {
  /**
   * This is not always the top view. In variant 1 it holds an inner LinearLayout, and in variant 3
   * it holds a LinearLayout while the top view sits in primaryView.
   */
  public final ViewGroup root;

  /**
   * The slots are typed as View because each variant stores a different widget class in them. The
   * real type is known only from the constructor that set variant.
   */
  public final View primaryView;

  public final View secondaryView;

  public final View tertiaryView;

  public final View quaternaryView;

  public final View quinaryView;

  public final TextView textView1;

  public final TextView textView2;

  // Tells which layout this binding was created for; decides which view is the root.
  public final int variant;

  /**
   * Variant 0, built by inflateChooseAttachment: a LinearLayout top view, a button, two images,
   * two RelativeLayout rows and two labels.
   */
  public DialogBinding(LinearLayout root, Button primaryView, ImageView secondaryView,
      ImageView tertiaryView, RelativeLayout quaternaryView, RelativeLayout quinaryView,
      TextView textView1, TextView textView2) {
    this.variant = 0;
    this.root = root;
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
    this.tertiaryView = tertiaryView;
    this.quaternaryView = quaternaryView;
    this.quinaryView = quinaryView;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  /**
   * Variant 1: the first parameter is the top view but is stored in secondaryView, and the
   * LinearLayout parameter is stored in root. asConstraintLayout relies on this mapping.
   */
  public DialogBinding(ConstraintLayout secondaryView, Button primaryView, Button tertiaryView,
      CheckBox quaternaryView, LinearLayout root, TextView textView1, TextView textView2,
      TextView quinaryView) {
    this.variant = 1;
    this.root = root;
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
    this.tertiaryView = tertiaryView;
    this.quaternaryView = quaternaryView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.quinaryView = quinaryView;
  }

  /**
   * Variant 3: the ConstraintLayout top view is stored in primaryView, which is what
   * asConstraintLayout's default branch returns.
   */
  public DialogBinding(ConstraintLayout primaryView, CheckBox quaternaryView, ImageView secondaryView,
      ImageView tertiaryView, LinearLayout root, TextView textView1, TextView textView2,
      TextView quinaryView) {
    this.variant = 3;
    this.root = root;
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
    this.tertiaryView = tertiaryView;
    this.quaternaryView = quaternaryView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.quinaryView = quinaryView;
  }

  @Override
  public final View getRoot() {
    // Variants 1, 2 and 3 share the ConstraintLayout path but keep the top view in different
    // fields. Variants 4 and 5 are card-based. Variant 0, variant 6 and any other value fall back
    // to root as a LinearLayout.
    return switch(variant) {
      case 0 -> asLinearLayout();
      case 1,2,3 -> asConstraintLayout();
      case 4,5 -> asCardView();
      default -> asLinearLayout();
    };
  }

  public final LinearLayout asLinearLayout() {
    return switch(variant) {
      // Casts root whatever the variant. For variants 0 and 6 this is the top view, and for 1 and
      // 3 it is the inner LinearLayout. For 2, 4 and 5 the cast throws ClassCastException.
      case 0 -> (LinearLayout) root;
      default -> (LinearLayout) root;
    };
  }

  public final ConstraintLayout asConstraintLayout() {
    return switch(variant) {
      // In variant 1 the top view was passed as the first constructor argument and kept in
      // secondaryView.
      case 1 -> (ConstraintLayout) secondaryView;
      case 2 -> (ConstraintLayout) root;
      default -> (ConstraintLayout) primaryView;
    };
  }

  public static DialogBinding inflateChooseAttachment(LayoutInflater inflater) {
    // Inflated with no parent, so the top view stays detached until the caller places it.
    var root = inflater.inflate(R.layout.bottom_sheet_choose_attachment, null, false);
    // Each lookup first stores its id in id, so when a nested check fails, the code after the
    // chain reports exactly the first view that was not found.
    var id = R.id.btn_cancel;
    var primaryView = (Button) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
    if (primaryView != null) {
      id = R.id.iv_camera;
      var secondaryView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (secondaryView != null) {
        id = R.id.iv_gallery;
        var tertiaryView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (tertiaryView != null) {
          id = R.id.rl_take_photo;
          var quaternaryView = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
          if (quaternaryView != null) {
            id = R.id.rl_upload_photo;
            var quinaryView = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (quinaryView != null) {
              id = R.id.tv_camera;
              var textView1 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
              if (textView1 != null) {
                id = R.id.tv_gallery;
                var textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                if (textView2 != null) {
                  // The argument types (LinearLayout, Button, ...) select the variant 0
                  // constructor.
                  return new DialogBinding((LinearLayout) root, primaryView, secondaryView, tertiaryView, quaternaryView, quinaryView, textView1, textView2);
                }
              }
            }
          }
        }
      }
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. A
    // missing view is reported as a NullPointerException, never as a null return.
    var missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Variant 2: root is the ConstraintLayout top view, and asConstraintLayout returns it directly.
   * The Guideline goes in primaryView.
   */
  public DialogBinding(ConstraintLayout root, Guideline primaryView, ImageView secondaryView,
      ShapeableImageView tertiaryView, ConstraintLayout quaternaryView, TextView textView1,
      TextView textView2, TextView quinaryView) {
    this.variant = 2;
    this.root = root;
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
    this.tertiaryView = tertiaryView;
    this.quaternaryView = quaternaryView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.quinaryView = quinaryView;
  }

  /**
   * Does not inflate anything; it searches the children of a view the caller already has. On
   * success the cast requires that view to be a CardView.
   */
  public static DialogBinding bindPhotoView(View root) {
    var id = R.id.cl_photo;
    var primaryView = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
    if (primaryView != null) {
      id = R.id.gpText;
      var secondaryView = (Group) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (secondaryView != null) {
        id = R.id.iv_clear;
        var tertiaryView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (tertiaryView != null) {
          id = R.id.iv_drag_and_drop;
          var quaternaryView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
          if (quaternaryView != null) {
            id = R.id.iv_upload_photo;
            var quinaryView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (quinaryView != null) {
              id = R.id.tv_photo_description;
              var textView1 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
              if (textView1 != null) {
                id = R.id.tv_photo_type;
                var textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                if (textView2 != null) {
                  // These arguments match the variant 4 constructor, whose parameter order differs
                  // from the local names. The gpText Group ends up in quaternaryView, iv_clear in
                  // secondaryView, iv_drag_and_drop in tertiaryView and iv_upload_photo in
                  // quinaryView.
                  return new DialogBinding((CardView) root, primaryView, secondaryView, tertiaryView, quaternaryView, quinaryView, textView1, textView2);
                }
              }
            }
          }
        }
      }
    }
    var missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Binds an existing view whose top must be a LinearLayout. The result comes from the variant 6
   * constructor, so tv_consent_form lands in tertiaryView.
   */
  public static DialogBinding bindTermsView(View root) {
    var id = R.id.checkbox_terms_conditions;
    var primaryView = (CheckBox) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
    if (primaryView != null) {
      id = R.id.constraintLayout;
      var secondaryView = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (secondaryView != null) {
        id = R.id.tv_agree_with;
        var textView1 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (textView1 != null) {
          id = R.id.tv_and;
          var textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
          if (textView2 != null) {
            id = R.id.tv_consent_form;
            var textView3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (textView3 != null) {
              id = R.id.tv_dot;
              // tv_dot has no null check, so quaternaryView can be null in the result, and its
              // absence never raises the missing-view error.
              var quaternaryView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
              id = R.id.tv_terms_and_conditions;
              var quinaryView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
              if (quinaryView != null) {
                return new DialogBinding((LinearLayout) root, primaryView, secondaryView, textView1, textView2, textView3, quaternaryView, quinaryView);
              }
            }
          }
        }
      }
    }
    var missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static DialogBinding inflateMentalHealthDialog(LayoutInflater inflater) {
    var root = inflater.inflate(R.layout.dialog_mental_health, null, false);
    var id = R.id.btn_cancel;
    var primaryView = (Button) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
    if (primaryView != null) {
      id = R.id.btn_done;
      var secondaryView = (Button) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (secondaryView != null) {
        id = R.id.checkbox_terms_conditions;
        var tertiaryView = (CheckBox) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (tertiaryView != null) {
          id = R.id.ll_do_not_show;
          var quaternaryView = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
          if (quaternaryView != null) {
            id = R.id.tv_agree_with;
            var textView1 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (textView1 != null) {
              id = R.id.tv_message;
              var textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
              if (textView2 != null) {
                id = R.id.tv_title;
                var textView3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                if (textView3 != null) {
                  // The argument types select the variant 1 constructor. getRoot therefore returns
                  // the inflated layout through secondaryView, and root refers to ll_do_not_show.
                  // primaryView is btn_cancel, tertiaryView btn_done, quaternaryView the checkbox
                  // and quinaryView tv_title.
                  return new DialogBinding((ConstraintLayout) root, primaryView, secondaryView, tertiaryView, quaternaryView, textView1, textView2, textView3);
                }
              }
            }
          }
        }
      }
    }
    var missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Variant 6: getRoot reaches this through its default branch and returns root as a LinearLayout.
   */
  public DialogBinding(LinearLayout root, CheckBox primaryView, ConstraintLayout secondaryView,
      TextView textView1, TextView textView2, TextView tertiaryView, TextView quaternaryView,
      TextView quinaryView) {
    this.variant = 6;
    this.root = root;
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.tertiaryView = tertiaryView;
    this.quaternaryView = quaternaryView;
    this.quinaryView = quinaryView;
  }

  /**
   * Variant 5: a CardView top view that also keeps an inner CardView in primaryView.
   */
  public DialogBinding(CardView root, CardView primaryView, ShapeableImageView secondaryView,
      ConstraintLayout tertiaryView, TextView textView1, TextView textView2, TextView quaternaryView,
      TextView quinaryView) {
    this.variant = 5;
    this.root = root;
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
    this.tertiaryView = tertiaryView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.quaternaryView = quaternaryView;
    this.quinaryView = quinaryView;
  }

  /**
   * Variant 4, used by bindPhotoView. The Group parameter comes third but is stored in
   * quaternaryView.
   */
  public DialogBinding(CardView root, ConstraintLayout primaryView, Group quaternaryView,
      ImageView secondaryView, ImageView tertiaryView, ImageView quinaryView,
      TextView textView1, TextView textView2) {
    this.variant = 4;
    this.root = root;
    this.primaryView = primaryView;
    this.quaternaryView = quaternaryView;
    this.secondaryView = secondaryView;
    this.tertiaryView = tertiaryView;
    this.quinaryView = quinaryView;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  /**
   * Casts root for every variant. Only variants 4 and 5 store a CardView there, so for the others
   * the cast throws ClassCastException.
   */
  public final CardView asCardView() {
    return switch(variant) {
      case 4 -> (CardView) root;
      default -> (CardView) root;
    };
  }
}
