/*
 * Binds one payment-service card: a CardView holding an icon, a radio button, a discount text and
 * a service name. inflate() inflates against an optional parent, attaches the card when asked,
 * then finds the four children in order and passes all of them to the constructor. The first
 * missing child stops the lookups and raises a NullPointerException carrying its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.punhlaing.healapp.R;

public final class PaymentServiceItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RadioButton serviceRadio;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView titleText;

  public PaymentServiceItemBinding(@NonNull CardView rootView, @NonNull ImageView iconImage,
      @NonNull RadioButton serviceRadio, @NonNull TextView discountText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.serviceRadio = serviceRadio;
    this.discountText = discountText;
    this.titleText = titleText;
  }

  @NonNull
  public static PaymentServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the add on the next lines happens before the
    // lookups, so a child missing from the layout throws after the card is already in parent.
    View rootView = inflater.inflate(R.layout.item_payment_service, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    missingId: {
      id = R.id.iv_service;
      ImageView iconImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.rb_service;
      RadioButton serviceRadio = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (serviceRadio == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView discountText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      // tv_service_name is what ends up in titleText.
      id = R.id.tv_service_name;
      TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new PaymentServiceItemBinding((CardView) rootView, iconImage, serviceRadio, discountText,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returned typed as View; the CardView field gives the concrete type.
    return rootView;
  }
}
