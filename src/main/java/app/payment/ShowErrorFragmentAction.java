/*
 * Navigation action from the on-demand payment method screen to its error screen, carrying a title
 * that may be null and a body that may not. getArguments builds a new Bundle with keys
 * titleMessage and bodyMessage on every call. equals and hashCode use only the two messages, since
 * actionId is the same for every instance.
 */
package app.payment;

import android.os.Bundle;

import util.ObjectUtils;

import androidx.navigation.NavDirections;

import com.punhlaing.healapp.R;
import kotlin.jvm.internal.Intrinsics;

public final class ShowErrorFragmentAction implements NavDirections {
  public final String titleMessage;

  public final String bodyMessage;

  public final int actionId;

  public ShowErrorFragmentAction(String titleMessage, String bodyMessage) {
    // A null body throws here at construction; the title is not checked and may be null.
    Intrinsics.checkNotNullParameter(bodyMessage, "bodyMessage");
    this.titleMessage = titleMessage;
    this.bodyMessage = bodyMessage;
    // Every instance uses the same destination id, so it does not take part in equality.
    this.actionId = R.id.action_paymentMethodForOnDemandFragment_to_showErrorFragment;
  }

  @Override
  public final Bundle getArguments() {
    Bundle bundle = new Bundle();
    // A null title is stored in the bundle as a null string under its key.
    bundle.putString("titleMessage", this.titleMessage);
    bundle.putString("bodyMessage", this.bodyMessage);
    return bundle;
  }

  @Override
  public final int getActionId() {
    return this.actionId;
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object)
      return true; 
    if (!(object instanceof ShowErrorFragmentAction))
      return false; 
    ShowErrorFragmentAction paymentMethodForOnDemandFragmentToShowErrorFragment = (ShowErrorFragmentAction)object;
    if (!Intrinsics.areEqual(this.titleMessage, paymentMethodForOnDemandFragmentToShowErrorFragment.titleMessage))
      return false; 
    if (!Intrinsics.areEqual(this.bodyMessage, paymentMethodForOnDemandFragmentToShowErrorFragment.bodyMessage))
      return false; 
    return true;
  }

  /**
   * A null title contributes 0. For example, a null title with a body hash of 7 gives 0 * 31 + 7 =
   * 7.
   */
  @Override
  public final int hashCode() {
    // titleMessage is optional
    return (this.titleMessage != null ? this.titleMessage.hashCode() : 0) * 31 + this.bodyMessage.hashCode();
  }

  @Override
  public final String toString() {
    // Produces text of the form
    // ActionPaymentMethodForOnDemandFragmentToShowErrorFragment(titleMessage=T, bodyMessage=B),
    // closed with a parenthesis.
    return ObjectUtils.appendClosing(ObjectUtils.newBuilder("ActionPaymentMethodForOnDemandFragmentToShowErrorFragment(titleMessage=").append(this.titleMessage).append(", bodyMessage="), this.bodyMessage, ')');
  }
}
