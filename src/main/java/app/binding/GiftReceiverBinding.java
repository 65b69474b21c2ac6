/*
 * Inflates the gift receiver screen and exposes its back button, give-now button and five value
 * text views. inflate checks thirteen child views in turn but keeps only seven of them; the label
 * texts and the title must exist yet are not stored. Any absent view stops inflation with a
 * NullPointerException naming it. The only factory takes no parent, so the root is always inflated
 * standalone.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.punhlaing.healapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GiftReceiverBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnGiveNow;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvHrn;

  @NonNull
  public final TextView tvPackageName;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvReceiver;

  public GiftReceiverBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnGiveNow,
      @NonNull ImageButton ibBack, @NonNull TextView tvAmount, @NonNull TextView tvHrn,
      @NonNull TextView tvPackageName, @NonNull TextView tvPhoneNumber,
      @NonNull TextView tvReceiver) {
    this.rootView = rootView;
    this.btnGiveNow = btnGiveNow;
    this.ibBack = ibBack;
    this.tvAmount = tvAmount;
    this.tvHrn = tvHrn;
    this.tvPackageName = tvPackageName;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvReceiver = tvReceiver;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftReceiverBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no layout params are generated for the root, so its own layout attributes
    // are not applied; whoever adds the view to a container supplies them.
    View rootView = inflater.inflate(R.layout.fragment_gift_receiver, null, false);
    int id;
    // Each step sets id before searching, so breaking out leaves the id of the first absent view
    // for the message below.
    missingId: {
      id = R.id.btn_give_now;
      Button btnGiveNow = ViewBindings.findChildViewById(rootView, R.id.btn_give_now);
      if (btnGiveNow == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, R.id.ib_back);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, R.id.tv_amount);
      if (tvAmount == null) {
        break missingId;
      }

      // Label views such as this one only need to be present; their local references are dropped
      // once the checks pass.
      id = R.id.tv_amount_lbl;
      TextView tvAmountLbl = ViewBindings.findChildViewById(rootView, R.id.tv_amount_lbl);
      if (tvAmountLbl == null) {
        break missingId;
      }

      id = R.id.tv_hrn;
      TextView tvHrn = ViewBindings.findChildViewById(rootView, R.id.tv_hrn);
      if (tvHrn == null) {
        break missingId;
      }

      id = R.id.tv_hrn_label;
      TextView tvHrnLabel = ViewBindings.findChildViewById(rootView, R.id.tv_hrn_label);
      if (tvHrnLabel == null) {
        break missingId;
      }

      id = R.id.tv_package_name;
      TextView tvPackageName = ViewBindings.findChildViewById(rootView, R.id.tv_package_name);
      if (tvPackageName == null) {
        break missingId;
      }

      id = R.id.tv_package_name_label;
      TextView tvPackageNameLabel = ViewBindings.findChildViewById(rootView, R.id.tv_package_name_label);
      if (tvPackageNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, R.id.tv_phone_number);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_phone_number_label;
      TextView tvPhoneNumberLabel = ViewBindings.findChildViewById(rootView, R.id.tv_phone_number_label);
      if (tvPhoneNumberLabel == null) {
        break missingId;
      }

      id = R.id.tv_receiver;
      TextView tvReceiver = ViewBindings.findChildViewById(rootView, R.id.tv_receiver);
      if (tvReceiver == null) {
        break missingId;
      }

      id = R.id.tv_receiver_label;
      TextView tvReceiverLabel = ViewBindings.findChildViewById(rootView, R.id.tv_receiver_label);
      if (tvReceiverLabel == null) {
        break missingId;
      }

      // The title is the last check; once it is found all thirteen lookups have passed and the
      // binding is built.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The inflated root element must be a ConstraintLayout, otherwise this cast throws
      // ClassCastException.
      return new GiftReceiverBinding((ConstraintLayout) rootView, btnGiveNow, ibBack, tvAmount,
          tvHrn, tvPackageName, tvPhoneNumber, tvReceiver);
    }
    // getResourceName yields the package:id/name form of the id, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
