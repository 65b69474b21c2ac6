/*
 * Holds the two required arguments of the subscription success screen, a payment summary and a
 * subscription summary, and rebuilds them from a navigation Bundle. fromBundle validates
 * paymentUiData fully before it touches subscriptionUiData. equals, hashCode and toString cover
 * both fields.
 */
package app.nav.subscription;

import android.os.Bundle;
import android.os.Parcelable;

import dev.quatavel.heal.domain.firestorechat.model.SubscriptionSuccessUiData;
import dev.quatavel.heal.domain.belmedex.model.PackageSuccessPaymentUiData;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.Objects;

public final class SubscriptionSuccessfulFragmentArgs implements NavArgs {
    public final PackageSuccessPaymentUiData paymentUiData;
    public final SubscriptionSuccessUiData subscriptionUiData;

    public SubscriptionSuccessfulFragmentArgs(PackageSuccessPaymentUiData paymentUiData, SubscriptionSuccessUiData subscriptionUiData) {
        this.paymentUiData = paymentUiData;
        this.subscriptionUiData = subscriptionUiData;
    }

    public static final SubscriptionSuccessfulFragmentArgs fromBundle(Bundle bundle) {
        // The class loader is set before reading so the Bundle can unmarshal the app's own
        // Parcelable or Serializable types.
        bundle.setClassLoader(SubscriptionSuccessfulFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("paymentUiData")) {
            throw new IllegalArgumentException("Required argument \"paymentUiData\" is missing and does not have an android:defaultValue");
        }
        // This test looks at the class, not the stored value, so it gives the same answer on every
        // call. It only guards against a type that a Bundle cannot hold.
        if (!Parcelable.class.isAssignableFrom(PackageSuccessPaymentUiData.class) && !Serializable.class.isAssignableFrom(PackageSuccessPaymentUiData.class)) {
            throw new UnsupportedOperationException(PackageSuccessPaymentUiData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // Because paymentUiData is checked completely first, a bundle missing both entries reports
        // only "paymentUiData". A value of the wrong type here ends in ClassCastException rather
        // than one of the messages above.
        PackageSuccessPaymentUiData packageSuccessPaymentUiData = (PackageSuccessPaymentUiData) bundle.get("paymentUiData");
        if (packageSuccessPaymentUiData == null) {
            throw new IllegalArgumentException("Argument \"paymentUiData\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("subscriptionUiData")) {
            throw new IllegalArgumentException("Required argument \"subscriptionUiData\" is missing and does not have an android:defaultValue");
        }
        if (!Parcelable.class.isAssignableFrom(SubscriptionSuccessUiData.class) && !Serializable.class.isAssignableFrom(SubscriptionSuccessUiData.class)) {
            throw new UnsupportedOperationException(SubscriptionSuccessUiData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // Same three checks as for paymentUiData: the key is present, the type can be stored, and
        // the value is non-null.
        SubscriptionSuccessUiData subscriptionSuccessUiData = (SubscriptionSuccessUiData) bundle.get("subscriptionUiData");
        if (subscriptionSuccessUiData == null) {
            throw new IllegalArgumentException("Argument \"subscriptionUiData\" is marked as non-null but was passed a null value.");
        }
        return new SubscriptionSuccessfulFragmentArgs(packageSuccessPaymentUiData, subscriptionSuccessUiData);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SubscriptionSuccessfulFragmentArgs)) {
            return false;
        }
        SubscriptionSuccessfulFragmentArgs subscriptionSuccessfulFragmentArgs = (SubscriptionSuccessfulFragmentArgs) other;
        // Both fields must match, so a difference in either one makes the instances unequal.
        return Objects.equals(this.paymentUiData, subscriptionSuccessfulFragmentArgs.paymentUiData) && Objects.equals(this.subscriptionUiData, subscriptionSuccessfulFragmentArgs.subscriptionUiData);
    }

    @Override
    public int hashCode() {
        // The two hashes are combined as 31 times the first plus the second. Field hashes of 2 and
        // 5 give 67, while 5 and 2 give 157, so the order of the fields matters.
        return (this.paymentUiData.hashCode() * 31) + this.subscriptionUiData.hashCode();
    }

    @Override
    public String toString() {
        return "SubscriptionSuccessfulFragmentArgs(paymentUiData=" + this.paymentUiData + ", subscriptionUiData=" + this.subscriptionUiData + ')';
    }
}
