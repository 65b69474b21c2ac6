/*
 * Opens a file URI from an InvestigationDetailFragment in an external viewer. It builds an
 * ACTION_VIEW intent whose MIME type comes from the activity's ContentResolver. It grants the
 * receiving app read permission on the URI and starts the intent from the fragment's activity.
 * Both kinds run the same steps, but any kind other than 0 first null-checks the fragment and the
 * URI.
 */
package app.investigation;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import dev.quatavel.heal.features.medicalrecord.detail.tab.investigation.InvestigationDetailFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DetailFileClickListener implements View.OnClickListener {
    public final int kind;
    public final InvestigationDetailFragment fragment;
    public final Uri fileUri;

    public DetailFileClickListener(InvestigationDetailFragment investigationDetailFragment, Uri uri, int kind) {
        this.kind = kind;
        this.fragment = investigationDetailFragment;
        this.fileUri = uri;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                Fragment fragment = this.fragment;
                Uri uri = this.fileUri;
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                // ContentResolver.getType returns null for a URI it cannot type, and the intent
                // then carries the data with no MIME type.
                intent.setDataAndType(uri, fragment.requireActivity().getContentResolver().getType(uri));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Without this flag the receiving app could not read a content URI that this app
                // owns.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // requireActivity throws IllegalStateException if the fragment is not attached
                // when the click arrives.
                fragment.requireActivity().startActivity(intent);
                return;
            }
            default: {
                Fragment fragment = this.fragment;
                Uri uri = this.fileUri;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(uri, "$fileUri");
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setDataAndType(uri, fragment.requireActivity().getContentResolver().getType(uri));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                fragment.requireActivity().startActivity(intent);
                return;
            }
        }
    }
}
