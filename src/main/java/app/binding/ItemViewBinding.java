/*
 * One binding type serves several small layouts: each factory finds that layout's views and stores
 * them in three generic slots, control, indicator and label, together with a kind constant. What
 * sits in each slot depends on the factory, so callers must know the kind to cast a slot back to
 * its real type. getRoot and the typed root getters cast the single rootView field according to
 * kind, so a root whose class does not fit that cast ends in ClassCastException. Each factory
 * reports the first absent child by its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.punhlaing.healapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

// One binding class shared by several small layouts; kind tells which one it holds.
public final class ItemViewBinding implements ViewBinding {
  /**
   * Kind codes: bindNorneVia stores CARD, bindHealthcareInfo IMAGE_TEXT_TEXT_CARD, inflateDialog
   * LAYOUT_DIALOG, bindDate MATERIAL_CARD_TEXT_TEXT_TEXT3, bindArticle
   * MATERIAL_CARD_TEXT_TEXT_TEXT and bindSpeciality SPECIALITY.
   */
  public static final int CARD = 0;

  public static final int IMAGE_TEXT_TEXT_CARD = 1;

  public static final int LAYOUT_DIALOG = 7;

  public static final int LINEAR_LAYOUT = 2;

  public static final int MATERIAL_CARD_TEXT_TEXT_TEXT3 = 3;

  public static final int MATERIAL_CARD_TEXT_TEXT_TEXT = 4;

  public static final int CONSTRAINT_LAYOUT = 5;

  public static final int SPECIALITY = 6;

  public final int kind;

  @NonNull
  public final ViewGroup rootView;

  /**
   * A Button in the dialog, an ImageView in the healthcare info card, the card itself for the
   * radio, date and speciality items, and the tv_enter_by text in the article card.
   */
  @NonNull
  public final View control;

  /**
   * A ProgressBar in the dialog, a RadioButton in the health problem card, the unit or month text,
   * the article title, or the speciality image.
   */
  @NonNull
  public final View indicator;

  @NonNull
  public final TextView label;

  /**
   * In this constructor the third parameter is indicator, typed as a plain View, which is how
   * non-text views such as a ProgressBar or ImageView reach that slot.
   */
  public ItemViewBinding(@NonNull ViewGroup root, @NonNull View control,
      @NonNull View indicator, @NonNull TextView label, int kind) {
    this.kind = kind;
    this.rootView = root;
    this.control = control;
    this.indicator = indicator;
    this.label = label;
  }

  @NonNull
  public static ItemViewBinding inflateDialog(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the root's own layout attributes are not applied until a
    // container adds it.
    View root = inflater.inflate(R.layout.layout_dialog_custom, null, false);
    int id;
    missingId: {
      id = R.id.btn_action;
      Button control = ViewBindings.findChildViewById(root, R.id.btn_action);
      if (control == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar indicator = ViewBindings.findChildViewById(root, R.id.pb_loading);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView label = ViewBindings.findChildViewById(root, R.id.tv_message);
      if (label == null) {
        break missingId;
      }

      // A ProgressBar as third argument fits only the constructor whose third parameter is a View,
      // so it lands in indicator, where getPbLoading casts it back.
      return new ItemViewBinding((LinearLayout) root, control, indicator, label, LAYOUT_DIALOG);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The dialog layout's progress bar (its indicator). */
  @NonNull
  public ProgressBar getPbLoading() {
    // Only inflateDialog puts a ProgressBar in indicator; for any other kind this cast throws
    // ClassCastException.
    return (ProgressBar) indicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The two card kinds go through getCardRoot; the dialog, LINEAR_LAYOUT and any unknown value
    // go through getLinearRoot; the three material-card kinds go through getMaterialCardRoot;
    // CONSTRAINT_LAYOUT casts directly.
    switch (kind) {
      case (CARD): {
        return getCardRoot();
      }
      case (IMAGE_TEXT_TEXT_CARD): {
        return getCardRoot();
      }
      case (LAYOUT_DIALOG): {
        return getLinearRoot();
      }
      case (LINEAR_LAYOUT): {
        return getLinearRoot();
      }
      case (MATERIAL_CARD_TEXT_TEXT_TEXT3): {
        return getMaterialCardRoot();
      }
      case (MATERIAL_CARD_TEXT_TEXT_TEXT): {
        return getMaterialCardRoot();
      }
      case (CONSTRAINT_LAYOUT): {
        return (ConstraintLayout) rootView;
      }
      case (SPECIALITY): {
        return getMaterialCardRoot();
      }
      default: {
        return getLinearRoot();
      }
    }
  }

  @NonNull
  public LinearLayout getLinearRoot() {
    // Every branch performs the same cast, so the result depends only on rootView's class, not on
    // kind.
    switch (kind) {
      case (LAYOUT_DIALOG): {
        return (LinearLayout) rootView;
      }
      case (LINEAR_LAYOUT): {
        return (LinearLayout) rootView;
      }
      default: {
        return (LinearLayout) rootView;
      }
    }
  }

  @NonNull
  public CardView getCardRoot() {
    // MaterialCardView extends CardView, so this cast also succeeds for the material-card kinds.
    switch (kind) {
      case (CARD): {
        return (CardView) rootView;
      }
      case (IMAGE_TEXT_TEXT_CARD): {
        return (CardView) rootView;
      }
      default: {
        return (CardView) rootView;
      }
    }
  }

  @NonNull
  public MaterialCardView getMaterialCardRoot() {
    switch (kind) {
      case (MATERIAL_CARD_TEXT_TEXT_TEXT3): {
        return (MaterialCardView) rootView;
      }
      case (MATERIAL_CARD_TEXT_TEXT_TEXT): {
        return (MaterialCardView) rootView;
      }
      case (SPECIALITY): {
        return (MaterialCardView) rootView;
      }
      default: {
        return (MaterialCardView) rootView;
      }
    }
  }

  /**
   * When both middle arguments are TextViews, Java picks this more specific overload, so the third
   * argument becomes label and the fourth becomes indicator.
   */
  public ItemViewBinding(@NonNull ViewGroup root, @NonNull View control, @NonNull TextView label,
      @NonNull TextView indicator, int kind) {
    this.kind = kind;
    this.rootView = root;
    this.control = control;
    this.label = label;
    this.indicator = indicator;
  }

  /**
   * Used by bindArticle; kind is fixed to MATERIAL_CARD_TEXT_TEXT_TEXT and control is a TextView
   * rather than the card.
   */
  public ItemViewBinding(@NonNull MaterialCardView root, @NonNull TextView label,
      @NonNull TextView control, @NonNull TextView indicator) {
    this.kind = MATERIAL_CARD_TEXT_TEXT_TEXT;
    this.rootView = root;
    this.label = label;
    this.control = control;
    this.indicator = indicator;
  }

  @NonNull
  public static ItemViewBinding bindNorneVia(@NonNull View root) {
    // The cast runs before any lookup, so a root that is not a CardView throws ClassCastException
    // before the missing-view check.
    CardView cardView = (CardView) root;
    int id;
    missingId: {
      id = R.id.rb_health_problem;
      RadioButton indicator = ViewBindings.findChildViewById(root, R.id.rb_health_problem);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.tv_health_problem;
      TextView label = ViewBindings.findChildViewById(root, R.id.tv_health_problem);
      if (label == null) {
        break missingId;
      }

      // RadioButton is a TextView, so the casts pick the (View, View, TextView) constructor
      return new ItemViewBinding((ViewGroup) cardView, (View) cardView, (View) indicator, label,
          CARD);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemViewBinding bindHealthcareInfo(@NonNull View root) {
    int id;
    missingId: {
      id = R.id.iv_healthcare_info;
      ImageView control = ViewBindings.findChildViewById(root, R.id.iv_healthcare_info);
      if (control == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView label = ViewBindings.findChildViewById(root, R.id.tv_data);
      if (label == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView indicator = ViewBindings.findChildViewById(root, R.id.tv_unit);
      if (indicator == null) {
        break missingId;
      }

      // Both trailing arguments are TextViews, so the TextView overload is chosen: tv_data becomes
      // label, tv_unit becomes indicator, and the image goes into control.
      return new ItemViewBinding((CardView) root, control, label, indicator, IMAGE_TEXT_TEXT_CARD);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemViewBinding bindDate(@NonNull View root) {
    MaterialCardView cardView = (MaterialCardView) root;
    int id;
    missingId: {
      id = R.id.tv_day;
      TextView label = ViewBindings.findChildViewById(root, R.id.tv_day);
      if (label == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView indicator = ViewBindings.findChildViewById(root, R.id.tv_month);
      if (indicator == null) {
        break missingId;
      }

      // The overload choice matches bindHealthcareInfo: tv_day goes to label, tv_month to
      // indicator, and the card itself fills control.
      return new ItemViewBinding(cardView, cardView, label, indicator,
          MATERIAL_CARD_TEXT_TEXT_TEXT3);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemViewBinding bindArticle(@NonNull View root) {
    int id;
    missingId: {
      id = R.id.tv_body;
      TextView label = ViewBindings.findChildViewById(root, R.id.tv_body);
      if (label == null) {
        break missingId;
      }

      id = R.id.tv_enter_by;
      TextView control = ViewBindings.findChildViewById(root, R.id.tv_enter_by);
      if (control == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView indicator = ViewBindings.findChildViewById(root, R.id.tv_title);
      if (indicator == null) {
        break missingId;
      }

      // label holds tv_body, control holds tv_enter_by and indicator holds tv_title.
      return new ItemViewBinding((MaterialCardView) root, label, control, indicator);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemViewBinding bindSpeciality(@NonNull View root) {
    MaterialCardView cardView = (MaterialCardView) root;
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView indicator = ViewBindings.findChildViewById(root, R.id.iv_image);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView label = ViewBindings.findChildViewById(root, R.id.tv_name);
      if (label == null) {
        break missingId;
      }

      // An ImageView cannot match the TextView overload, so the View-typed constructor is used:
      // the image goes to indicator and tv_name to label.
      return new ItemViewBinding(cardView, cardView, indicator, label, SPECIALITY);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemViewBinding inflateSpeciality(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Attaching is left to the caller; parent, if given, only supplies layout params before
    // bindSpeciality runs its checks.
    View root = inflater.inflate(R.layout.item_speciality, parent, false);
    return bindSpeciality(root);
  }
}
