/*
 * Acts as two callbacks for InvestigationDetailFragment. As an ActivityResultCallback it receives
 * a map of grant results and saves the already downloaded PDF only when every value is true. As an
 * Observer of error strings it dismisses the progress dialog and shows an error alert with an OK
 * label for each non-null message.
 */
package dev.quatavel.heal.features.medicalrecord.detail.tab.investigation;

import androidx.activity.result.ActivityResultCallback;

import androidx.lifecycle.Observer;

import com.punhlaing.healapp.R;

import androidx.appcompat.app.AlertDialog;

import dev.quatavel.heal.appbase.extensions.AppExtensionsKt;
import dev.quatavel.heal.appbase.extensions.ErrorAlertSetup;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;

public final class InvestigationDetailResultCallback implements ActivityResultCallback, Observer {

    public final InvestigationDetailFragment fragment;

    public InvestigationDetailResultCallback(InvestigationDetailFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void onActivityResult(Object result) {
        InvestigationDetailFragment fragment = this.fragment;
        // The result must be a Map whose values are Boolean. Any other type fails with
        // ClassCastException here or in the loop.
        Map map = (Map) result;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Set permissions = map.entrySet();
        // Saving continues only when every requested permission was granted
        boolean allGranted = true;
        // An empty map skips the loop and leaves allGranted true. For example, {} still leads to
        // saving, as long as a PDF has been downloaded.
        if (!(permissions instanceof Collection) || !permissions.isEmpty()) {
            Iterator it = permissions.iterator();
            while (it.hasNext()) {
                // Stops at the first false value. For example, {A=true, B=false} sets allGranted
                // to false and nothing is saved.
                if (!((Boolean) ((Map.Entry) it.next()).getValue()).booleanValue()) {
                    allGranted = false;
                    break;
                }
            }
        }

        if (allGranted) {
            // If no PDF has been downloaded yet, nothing is saved even though every grant
            // succeeded.
            byte[] call = fragment.getDownloadedPdf();
            if (call != null) {
                fragment.savePdfAndNotify(call);
            }
        }

        return;
    }

    @Override
    public final void onChanged(Object value) {
        InvestigationDetailFragment fragment = this.fragment;
        String it = (String) value;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Null values are ignored, leaving the progress dialog as it was.
        if (it != null) {
            AlertDialog progressDialog = fragment.progressDialog;
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            String string = fragment.getString(R.string.lbl_ok);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.lbl_ok)");
            // requireContext throws IllegalStateException if the fragment is not attached when the
            // message arrives; otherwise the message and OK label are shown under
            // AlertDialogTheme.
            AppExtensionsKt.showDialog(
            fragment.requireContext(),
            R.style.AlertDialogTheme,
            new ErrorAlertSetup(it, string)
            );
        }
    }
}
