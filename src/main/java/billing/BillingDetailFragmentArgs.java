/*
 * Holds the two string navigation arguments of the billing detail screen, invoice id and
 * referred-by, and rebuilds them from a Bundle. fromBundle checks invoice_id before referred_by.
 * It throws IllegalArgumentException when either key is absent or maps to null, so any instance it
 * returns has both fields non-null. equals, hashCode and toString cover both fields.
 */
package billing;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.Objects;

import navargs.NavArgsHelper;

import util.ObjectUtils;

public final class BillingDetailFragmentArgs implements NavArgs {
    public final String invoiceId;
    public final String referredBy;

    public BillingDetailFragmentArgs(String invoiceId, String referredBy) {
        this.invoiceId = invoiceId;
        this.referredBy = referredBy;
    }

    public static BillingDetailFragmentArgs fromBundle(Bundle bundle) {
        final String invoiceId;
        final String referredBy;

        // Whether invoice_id is present is decided by NavArgsHelper.hasArgument, while referred_by
        // below is checked with a plain containsKey.
        if (NavArgsHelper.hasArgument(bundle, "bundle", BillingDetailFragmentArgs.class,
                "invoice_id")) {
            invoiceId = bundle.getString("invoice_id");
            if (invoiceId == null) {
                throw new IllegalArgumentException(
                        "Argument \"invoice_id\" is marked as non-null but was passed a null value.");
            }

            if (bundle.containsKey("referred_by")) {
                referredBy = bundle.getString("referred_by");
                if (referredBy == null) {
                    throw new IllegalArgumentException(
                            "Argument \"referred_by\" is marked as non-null but was passed a null value.");
                }

                return new BillingDetailFragmentArgs(invoiceId, referredBy);
            } else {
                throw new IllegalArgumentException(
                        "Required argument \"referred_by\" is missing and does not have an android:defaultValue");
            }
        } else {
            throw new IllegalArgumentException(
                    "Required argument \"invoice_id\" is missing and does not have an android:defaultValue");
        }
    }

    @Override
    public String toString() {
        return ObjectUtils.appendClosing(ObjectUtils.newBuilder("BillingDetailFragmentArgs(invoiceId=")
                .append(this.invoiceId).append(", referredBy="), this.referredBy, ')');
    }

    @Override
    public int hashCode() {
        // Both fields are dereferenced here, so instances built with the constructor need non-null
        // strings; equals uses Objects.equals and accepts nulls.
        int result = this.invoiceId.hashCode();
        // Combined as 31 times the invoiceId hash plus the referredBy hash, over the same two
        // fields that equals compares.
        result = 31 * result + this.referredBy.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BillingDetailFragmentArgs)) {
            return false;
        } else {
            BillingDetailFragmentArgs that = (BillingDetailFragmentArgs) other;
            if (!Objects.equals(this.invoiceId, that.invoiceId)) {
                return false;
            } else {
                return Objects.equals(this.referredBy, that.referredBy);
            }
        }
    }
}
