/*
 * Binds the chat list screen's scrollable layout, inflated with no parent. inflate checks fourteen
 * required children by id in a fixed order and throws with the resource name of the first one
 * absent. It then passes ten of them, with the NestedScrollView root, to the constructor. The PDF
 * preview image, support layout, subtitle and title are required but not kept, so they cannot be
 * reached through this binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.punhlaing.healapp.R;
import androidx.viewbinding.ViewBindings;

public final class DiscoverChatListBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView root;

  /**
   * An ImageView found under btn_retry, not a Button widget; click listeners attach to it like to
   * any view.
   */
  @NonNull
  public final ImageView retryButton;

  /**
   * Found under the camelCase id emptyList, unlike the snake_case ids of the other views.
   */
  @NonNull
  public final TextView emptyListText;

  @NonNull
  public final LinearLayout supportChatLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView chatList;

  @NonNull
  public final RecyclerView midWifeList;

  /**
   * Holds the view with id tv_appointment_chat.
   */
  @NonNull
  public final TextView velnoRex;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final TextView retryLabel;

  @NonNull
  public final TextView status;

  public DiscoverChatListBinding(@NonNull NestedScrollView root, @NonNull ImageView retryButton,
      @NonNull TextView emptyListText, @NonNull LinearLayout supportChatLayout,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView chatList,
      @NonNull RecyclerView midWifeList, @NonNull TextView velnoRex,
      @NonNull TextView mainTitle, @NonNull TextView retryLabel, @NonNull TextView status) {
    this.root = root;
    this.retryButton = retryButton;
    this.emptyListText = emptyListText;
    this.supportChatLayout = supportChatLayout;
    this.progressBar = progressBar;
    this.chatList = chatList;
    this.midWifeList = midWifeList;
    this.velnoRex = velnoRex;
    this.mainTitle = mainTitle;
    this.retryLabel = retryLabel;
    this.status = status;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static DiscoverChatListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout_ attributes are not turned into layout params;
    // whoever attaches this root supplies them.
    View rootView = inflater.inflate(R.layout.fragment_discover_chatlist, null, false);
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_retry;
      ImageView retryButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.emptyList;
      TextView emptyList = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyList == null) {
        break missingId;
      }

      // Looked up only to require that it exists; this local is not passed on.
      id = R.id.iv_pdf_preview;
      ShapeableImageView ivPdfPreview =
          (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPdfPreview == null) {
        break missingId;
      }

      id = R.id.layout_support;
      ConstraintLayout layoutSupport =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSupport == null) {
        break missingId;
      }

      id = R.id.layout_support_chat;
      LinearLayout supportChatLayout =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (supportChatLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_chat_list;
      RecyclerView chatList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (chatList == null) {
        break missingId;
      }

      id = R.id.rv_mid_wife;
      RecyclerView midWifeList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (midWifeList == null) {
        break missingId;
      }

      id = R.id.tv_appointment_chat;
      TextView velnoRex = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (velnoRex == null) {
        break missingId;
      }

      id = R.id.tv_main_title;
      TextView mainTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.tv_retry_label;
      TextView retryLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (retryLabel == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView status = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The arguments must follow the constructor's order: emptyList fills emptyListText and
      // velnoRex receives the appointment chat text. The root must be a NestedScrollView or the
      // cast throws.
      return new DiscoverChatListBinding((NestedScrollView) rootView, retryButton, emptyList,
          supportChatLayout, progressBar, chatList, midWifeList, velnoRex, mainTitle,
          retryLabel, status);
    }
    // Each check runs only after all earlier ones passed. If btn_retry is absent, id never moved
    // past it, so the message names btn_retry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
