/*
 * Reacts to two events from the billing detail fragment, and the type field picks which one. With
 * type 0 it takes downloaded PDF bytes and keeps them on the fragment. If every permission in
 * PERMISSIONS is held, it writes the bytes to a new file under a Downloads subfolder and shows a
 * Snackbar whose View action gets a FileProvider URI for that file; otherwise it launches the
 * fragment's permission request. Any other type takes a message string and only dismisses the
 * progress dialog. onActivityResult receives the permission result and feeds the kept pdfBytes
 * back into onChanged, so that field links the two calls.
 */
package dev.quatavel.heal.features.medicalrecord.detail.tab.billing;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;

import billing.BillingClickListener;

import databinding.FragmentBillingDetailBinding;

import com.google.android.material.snackbar.Snackbar;

import androidx.core.content.ContextCompat;


import androidx.appcompat.app.AlertDialog;


import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

public final class BillingDetailCallback implements ActivityResultCallback, Observer {
    /**
     * 0 selects the PDF-saving branch of onChanged; any other value selects the message branch.
     */
    public final int type;
    public final BillingDetailFragment fragment;

    @Override
    @SuppressWarnings("unchecked")
    public final void onActivityResult(Object result) {
        BillingDetailFragment billingDetailFragment = this.fragment;
        // The result maps each requested permission to whether it was granted; an empty map leaves
        // allGranted true, so the save is attempted.
        Map<String, Boolean> results = (Map<String, Boolean>) result;
        boolean allGranted = true;
        for (Map.Entry<String, Boolean> entry : results.entrySet()) {
            if (!entry.getValue()) {
                allGranted = false;
                break;
            }
        }
        // If any permission was denied, nothing runs and the bytes stay stored on the fragment.
        if (allGranted) {
            byte[] bArr = billingDetailFragment.pdfBytes;
            if (bArr != null) {
                // With access granted, the save runs as it does when the bytes arrive.
                onChanged(bArr);
            }
        }
    }

    @Override
    public final void onChanged(Object value) {
        try {
            switch (this.type) {
                case 0: {
                    BillingDetailFragment billingDetailFragment = this.fragment;
                    byte[] bytes = (byte[]) value;
                    if (bytes != null) {
                        // Stored before the permission check so that onActivityResult can still
                        // reach the bytes after the permission prompt returns.
                        billingDetailFragment.pdfBytes = bytes;
                        Context context = billingDetailFragment.requireContext();
                        String[] permissions = BillingDetailFragment.PERMISSIONS;
                        boolean allGranted = true;
                        for (String permission : permissions) {
                            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                                allGranted = false;
                                break;
                            }
                        }
                        if (allGranted) {
                            // Save the PDF into the public Downloads folder and offer to open it
                            File directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS
                                    + "/HealByExampleCare");
                            // If the folder cannot be made, createTempFile below throws an
                            // IOException, which leaves through the catch at the end.
                            if (!directory.exists()) {
                                directory.mkdirs();
                            }
                            // createTempFile puts a generated part between the "Billing" prefix
                            // and the ".pdf" suffix, so each save makes a new file instead of
                            // overwriting the previous one.
                            File file = File.createTempFile("Billing", ".pdf", directory.getAbsoluteFile());
                            // try-with-resources closes the stream even when write throws.
                            try (FileOutputStream stream = new FileOutputStream(file)) {
                                stream.write(bytes);
                            }
                            Uri uri = FileProvider.getUriForFile(billingDetailFragment.requireActivity(),
                                    "com.punhlaing.healapp.fileprovider", file);
                            Snackbar snackbar = Snackbar.make(((FragmentBillingDetailBinding) billingDetailFragment.binding()).getRoot(),
                                    "File Download Completed!", -2);
                            snackbar.setAction("View", new BillingClickListener(billingDetailFragment, uri, 1));
                            snackbar.show();
                        } else {
                            billingDetailFragment.permissionRequestLauncher.launch(BillingDetailFragment.PERMISSIONS);
                        }
                    }
                    // Reached whether the bytes were null, saved or sent to a permission prompt,
                    // so the progress dialog closes on every path that does not throw.
                    AlertDialog dialog = billingDetailFragment.progressDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    return;
                }
                default: {
                    BillingDetailFragment billingDetailFragment = this.fragment;
                    String message = (String) value;
                    // A null message leaves the progress dialog showing.
                    if (message != null) {
                        AlertDialog dialog = billingDetailFragment.progressDialog;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions from creating or writing the file pass out of onChanged as they
            // are, even though it declares none.
            throw sneakyThrow(thrown);
        }
    }

    public BillingDetailCallback(BillingDetailFragment billingDetailFragment, int type) {
        this.type = type;
        this.fragment = billingDetailFragment;
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the erased cast does no check, so
        // any Throwable passes through; the return type only lets callers write throw in front of
        // the call.
        throw (T) thrown;
    }
}
