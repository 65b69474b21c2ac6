/*
 * Opens a file URI from an InvestigationCommentFragment in an external viewer. A click builds an
 * ACTION_VIEW intent typed by the activity's ContentResolver, grants read access on the URI and
 * starts the intent from the fragment's activity. Every kind does the same work, and a kind other
 * than 0 adds null checks on the fragment and URI first.
 */
package app.investigation;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import dev.quatavel.heal.features.medicalrecord.detail.tab.investigation.InvestigationCommentFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FileOpenClickListener implements View.OnClickListener {
    public final int kind;
    public final InvestigationCommentFragment fragment;
    public final Uri fileUri;

    public FileOpenClickListener(InvestigationCommentFragment investigationCommentFragment, Uri uri, int kind) {
        this.kind = kind;
        this.fragment = investigationCommentFragment;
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
                // The MIME type may be null when the resolver does not know the URI, leaving the
                // intent untyped.
                intent.setDataAndType(uri, fragment.requireActivity().getContentResolver().getType(uri));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Read permission must be granted here, or the viewer app cannot open a content
                // URI owned by this app.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The fragment must still be attached, since requireActivity throws
                // IllegalStateException otherwise.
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
