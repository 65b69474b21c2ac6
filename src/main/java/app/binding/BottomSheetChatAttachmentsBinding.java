/*
 * Binds the chat-attachments bottom sheet, and through three more constructors it also holds other
 * view trees, parking their widgets in the same View fields. inflate builds the attachments
 * layout, and bind wraps a card view that already exists. Both look up each required id in a fixed
 * order inside a labeled block, and the first view that is absent breaks out to a
 * NullPointerException naming that id. Each constructor records a variant number, and getRoot uses
 * it to pick the field that holds the top view, so the field names describe only variant 0.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.punhlaing.healapp.R;

public final class BottomSheetChatAttachmentsBinding implements ViewBinding {
  // Several layouts share this class; the variant tells which field holds the root view.
  public final int variant;
  /**
   * This is the top view only for variants 0 and 3; in variants 1 and 2 it holds an inner
   * LinearLayout, and the top view sits in ivCamera or btnCancel instead.
   */
  public final ViewGroup root;
  /**
   * Typed as View because the constructors store different widgets here: a Button in variants 0
   * and 1, a Group in variant 3, and the ConstraintLayout top view in variant 2.
   */
  public final View btnCancel;
  /**
   * Holds an ImageView in variants 0, 2 and 3; in variant 1 it holds the MaterialCardView top view
   * that getRoot returns.
   */
  public final View ivCamera;
  public final View ivFile;
  public final View ivGallery;
  /**
   * Holds a RelativeLayout in variant 0, a RecyclerView in variant 3 and a TextView in variants 1
   * and 2.
   */
  public final View rlAttachment;
  public final View rlSendPhoto;
  public final View rlTakePhoto;
  public final TextView tvCamera;
  public final TextView tvFile;
  public final TextView tvGallery;

  @Override
  public View getRoot() {
    // Each case casts back to the type its constructor stored: a binding from inflate (variant 0)
    // returns its LinearLayout, and one from bind (variant 1) returns the MaterialCardView kept in
    // ivCamera. Any value other than 0, 1 or 2 takes the CardView cast, and only variant 3 sets
    // such a value.
    switch (variant) {
      case 0:
        return (LinearLayout) root;
      case 1:
        return (MaterialCardView) ivCamera;
      case 2:
        return (ConstraintLayout) btnCancel;
      default:
        return (CardView) root;
    }
  }

  /**
   * Builds a variant-0 binding. Before each lookup, id is set to the id being searched, so after a
   * break it holds the first id that was missing.
   */
  public static BottomSheetChatAttachmentsBinding inflate(LayoutInflater inflater) {
    // Inflated with no parent and attachToRoot false, so the caller must add the returned root to
    // a container itself.
    View view = inflater.inflate(R.layout.bottom_sheet_chat_attachments, null, false);
    int id = R.id.btn_cancel;
    // Every null check breaks out of this block, skipping the return and landing on the throw
    // below. For example, if iv_file is absent, id was set to R.id.iv_file just before that
    // lookup, so the message names iv_file and the later ids are never searched.
    missingId: {
    // findChildViewById returns null when no descendant has the id; if the id is on some other
    // widget type, this cast throws ClassCastException before the null check is reached.
    Button btnCancel = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.btn_cancel);
    if (btnCancel == null) {
      break missingId;
    }

    id = R.id.iv_camera;
    ImageView ivCamera = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_camera);
    if (ivCamera == null) {
      break missingId;
    }

    id = R.id.iv_file;
    ImageView ivFile = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_file);
    if (ivFile == null) {
      break missingId;
    }

    id = R.id.iv_gallery;
    ImageView ivGallery = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_gallery);
    if (ivGallery == null) {
      break missingId;
    }

    id = R.id.rl_attachment;
    RelativeLayout rlAttachment = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rl_attachment);
    if (rlAttachment == null) {
      break missingId;
    }

    id = R.id.rl_send_photo;
    RelativeLayout rlSendPhoto = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rl_send_photo);
    if (rlSendPhoto == null) {
      break missingId;
    }

    id = R.id.rl_take_photo;
    RelativeLayout rlTakePhoto = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rl_take_photo);
    if (rlTakePhoto == null) {
      break missingId;
    }

    id = R.id.tv_camera;
    TextView tvCamera = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_camera);
    if (tvCamera == null) {
      break missingId;
    }

    id = R.id.tv_file;
    TextView tvFile = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_file);
    if (tvFile == null) {
      break missingId;
    }

    id = R.id.tv_gallery;
    TextView tvGallery = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_gallery);
    if (tvGallery == null) {
      break missingId;
    }

    // Casts the inflated top view to LinearLayout, which the variant-0 case of getRoot relies on.
    return new BottomSheetChatAttachmentsBinding((LinearLayout) view, btnCancel, ivCamera, ivFile, ivGallery, rlAttachment,
    rlSendPhoto, rlTakePhoto, tvCamera, tvFile, tvGallery);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Searches under the given root for the test-result widgets and builds a variant-1 binding
   * through the MaterialCardView constructor.
   */
  public static BottomSheetChatAttachmentsBinding bind(View root) {
    int id = R.id.btn_view_detail;
    missingId: {
    Button btnViewDetail = (Button) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.btn_view_detail);
    if (btnViewDetail == null) {
      break missingId;
    }

    id = R.id.group_content;
    Group groupContent = (Group) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.group_content);
    if (groupContent == null) {
      break missingId;
    }

    id = R.id.layout_result_unit;
    LinearLayout layoutResultUnit = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.layout_result_unit);
    if (layoutResultUnit == null) {
      break missingId;
    }

    id = R.id.tv_ref;
    TextView tvRef = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.tv_ref);
    if (tvRef == null) {
      break missingId;
    }

    id = R.id.tv_ref_label;
    TextView tvRefLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.tv_ref_label);
    if (tvRefLabel == null) {
      break missingId;
    }

    id = R.id.tv_result;
    TextView tvResult = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.tv_result);
    if (tvResult == null) {
      break missingId;
    }

    id = R.id.tv_result_label;
    TextView tvResultLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.tv_result_label);
    if (tvResultLabel == null) {
      break missingId;
    }

    id = R.id.tv_test_name;
    TextView tvTestName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.tv_test_name);
    if (tvTestName == null) {
      break missingId;
    }

    id = R.id.tv_unit;
    TextView tvUnit = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.tv_unit);
    if (tvUnit == null) {
      break missingId;
    }

    id = R.id.tv_unit_label;
    TextView tvUnitLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.tv_unit_label);
    if (tvUnitLabel == null) {
      break missingId;
    }

    // Argument order decides where each widget lands: the card goes to ivCamera, btnViewDetail to
    // btnCancel, groupContent to ivFile and layoutResultUnit to root. The seven TextViews from
    // tvRef to tvUnitLabel fill tvCamera, tvFile, tvGallery, ivGallery, rlAttachment, rlSendPhoto
    // and rlTakePhoto, in that order. A root that is not a MaterialCardView throws
    // ClassCastException here.
    return new BottomSheetChatAttachmentsBinding((MaterialCardView) root, btnViewDetail, groupContent,
    layoutResultUnit, tvRef, tvRefLabel, tvResult, tvResultLabel, tvTestName, tvUnit,
    tvUnitLabel);
    }
    String resourceName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Variant 0: every field holds the widget its name describes, and root is the LinearLayout that
   * getRoot returns.
   */
  public BottomSheetChatAttachmentsBinding(LinearLayout view, Button btnCancel, ImageView ivCamera,
      ImageView ivFile, ImageView ivGallery, RelativeLayout rlAttachment,
      RelativeLayout rlSendPhoto, RelativeLayout rlTakePhoto, TextView tvCamera, TextView tvFile,
      TextView tvGallery) {
    this.variant = 0;
    this.root = view;
    this.btnCancel = btnCancel;
    this.ivCamera = ivCamera;
    this.ivFile = ivFile;
    this.ivGallery = ivGallery;
    this.rlAttachment = rlAttachment;
    this.rlSendPhoto = rlSendPhoto;
    this.rlTakePhoto = rlTakePhoto;
    this.tvCamera = tvCamera;
    this.tvFile = tvFile;
    this.tvGallery = tvGallery;
  }

  /**
   * Variant 3: the CardView goes to root for the default case of getRoot, while the other ten
   * views fill the fields in argument order regardless of their names.
   */
  public BottomSheetChatAttachmentsBinding(CardView view, Group btnViewDetail, ImageView groupContent,
      ImageView layoutResultUnit, ImageView tvRef, RecyclerView tvRefLabel, TextView tvResult,
      TextView tvResultLabel, TextView tvTestName, TextView tvUnit, TextView tvUnitLabel) {
    this.variant = 3;
    this.root = view;
    this.btnCancel = btnViewDetail;
    this.ivCamera = groupContent;
    this.ivFile = layoutResultUnit;
    this.ivGallery = tvRef;
    this.rlAttachment = tvRefLabel;
    this.tvCamera = tvResult;
    this.tvFile = tvResultLabel;
    this.tvGallery = tvTestName;
    this.rlSendPhoto = tvUnit;
    this.rlTakePhoto = tvUnitLabel;
  }

  /**
   * Variant 2: the top ConstraintLayout is stored in btnCancel and root takes the LinearLayout
   * ivFile argument. The btnCancel and ivCamera arguments each move one field along, to ivCamera
   * and ivFile.
   */
  public BottomSheetChatAttachmentsBinding(ConstraintLayout view, ImageView btnCancel, ImageView ivCamera,
      LinearLayout ivFile, ConstraintLayout ivGallery, TextView tvCamera, TextView tvFile,
      TextView tvGallery, TextView rlAttachment, TextView rlSendPhoto, TextView rlTakePhoto) {
    this.variant = 2;
    this.btnCancel = view;
    this.ivCamera = btnCancel;
    this.ivFile = ivCamera;
    this.root = ivFile;
    this.ivGallery = ivGallery;
    this.tvCamera = tvCamera;
    this.tvFile = tvFile;
    this.tvGallery = tvGallery;
    this.rlAttachment = rlAttachment;
    this.rlSendPhoto = rlSendPhoto;
    this.rlTakePhoto = rlTakePhoto;
  }

  /**
   * Variant 1, as used by bind: the MaterialCardView goes into ivCamera, while the ivCamera and
   * ivFile arguments land in ivFile and root.
   */
  public BottomSheetChatAttachmentsBinding(MaterialCardView view, Button btnCancel, Group ivCamera,
      LinearLayout ivFile, TextView tvCamera, TextView tvFile, TextView tvGallery,
      TextView ivGallery, TextView rlAttachment, TextView rlSendPhoto, TextView rlTakePhoto) {
    this.variant = 1;
    this.ivCamera = view;
    this.btnCancel = btnCancel;
    this.ivFile = ivCamera;
    this.root = ivFile;
    this.tvCamera = tvCamera;
    this.tvFile = tvFile;
    this.tvGallery = tvGallery;
    this.ivGallery = ivGallery;
    this.rlAttachment = rlAttachment;
    this.rlSendPhoto = rlSendPhoto;
    this.rlTakePhoto = rlTakePhoto;
  }
}
