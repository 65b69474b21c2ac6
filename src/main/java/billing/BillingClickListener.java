/*
 * Routes a view click by an integer kind fixed at construction. owner and payload are stored as
 * plain Object and cast back inside onClick according to that kind. Kinds 0 and 1 need a
 * BillingDetailFragment owner and a Uri payload, and other kinds need a BillingAdapter owner and a
 * SortedBilling payload. A mismatch fails with ClassCastException only when the click happens.
 */
package billing;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import dev.quatavel.heal.features.medicalrecord.detail.tab.billing.BillingDetailFragment;

import app.medical.SortedBilling;

/**
 * Kinds 0 and 1 open the file uri of a {@link BillingDetailFragment} in a viewer;
 * any other kind hands the clicked item to the adapter's click callback.
 */
public final class BillingClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public BillingClickListener(Object owner, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                final Fragment fragment = (BillingDetailFragment) this.owner;
                final Uri fileUri = (Uri) this.payload;
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // The MIME type comes from the fragment's content resolver for this uri, and the
                // read-permission flag lets the chosen viewer open the uri.
                intent.setDataAndType(fileUri, fragment.requireContext().getContentResolver().getType(fileUri));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached when the click arrives.
                fragment.requireContext().startActivity(intent);
                return;
            }
            case 1: {
                final Fragment fragment = (BillingDetailFragment) this.owner;
                final Uri fileUri = (Uri) this.payload;
                BillingDetailFragment.Companion companion = BillingDetailFragment.Companion;
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setDataAndType(fileUri, fragment.requireContext().getContentResolver().getType(fileUri));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                fragment.requireContext().startActivity(intent);
                return;
            }
            default: {
                final var adapter = (BillingAdapter) this.owner;
                final var data = (SortedBilling) this.payload;
                adapter.clickListener.invoke(data);
                return;
            }
        }
    }
}
