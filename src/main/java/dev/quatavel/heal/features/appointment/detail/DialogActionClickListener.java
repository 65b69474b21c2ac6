/*
 * Serves as one click listener for three unrelated dialog and list actions: removing an
 * attachment, checking an entered OTP, and expanding or collapsing a section. The fields are typed
 * Object and are cast differently in each mode, so the caller must pass the types that mode
 * expects. An attachment removal can end in a ViewModel delete call with success and failure
 * actions.
 */
package dev.quatavel.heal.features.appointment.detail;

import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.punhlaing.healapp.R;

import app.binding.MultiLayoutBinding;

import dev.quatavel.heal.domain.appointment.model.Attachment;
import dev.quatavel.heal.features.home.HomeFragment;
import dev.quatavel.heal.features.medicalrecord.detail.tab.innermedicalrecord.InnerMedicalRecordFragment;

import kotlin.collections.CollectionsKt;

import app.di2.BuilderHelpers;

import in.aabhasjindal.otptextview.OtpTextView;

import app.ui2.ViewExtensionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;




import androidx.navigation.fragment.NavHostFragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

public final class DialogActionClickListener implements View.OnClickListener {
    public final int mode;
    public final int position;
    /**
     * The meaning of host, payload, data and position depends on mode. In mode 0, host is the
     * AlertDialog, payload the AppointmentDetailFragment, data the Attachment and position its
     * index. In mode 1, position holds the expected OTP. Otherwise host is the
     * InnerMedicalRecordFragment, payload the RecyclerView list and data the arrow-image list.
     */
    public final Object host;
    public final Object payload;
    public final Object data;

    /**
     * Fixes mode 1 and passes the expected OTP in through position.
     */
    public DialogActionClickListener(MultiLayoutBinding dialogView, int position, AlertDialog dialog, HomeFragment homeFragment) {
        this.mode = 1;
        this.payload = dialogView;
        this.position = position;
        this.host = dialog;
        this.data = homeFragment;
    }

    public DialogActionClickListener(Object host, Object payload, int position, Object data, int mode) {
        this.mode = mode;
        this.host = host;
        this.payload = payload;
        this.position = position;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        // Starts at 1 (missing) and drops to 0 only for a non-null, non-empty OTP.
        int otpMissing = 1;
        // 0: remove an attachment, 1: check the entered OTP, otherwise expand or collapse a section
        switch (mode) {
            case 0: {
                AlertDialog dialog = (AlertDialog) this.host;
                AppointmentDetailFragment fragment = (AppointmentDetailFragment) this.payload;
                int position = this.position;
                Attachment item = (Attachment) this.data;
                dialog.dismiss();
                Object image = item.getImage();
                // String-image items are queued in selectedPaths for a server delete before being
                // removed from the list. Uri items are only removed from the list and adapter. Any
                // other image type leaves the list unchanged.
                if (image instanceof String) {
                    fragment.selectedPaths.add(item);
                    fragment.attachments.remove(position);
                    fragment.getAttachmentAdapter().notifyItemRemoved(position);
                } else if (image instanceof Uri) {
                    fragment.attachments.remove(position);
                    fragment.getAttachmentAdapter().notifyItemRemoved(position);
                }
                // Stays empty when selectedPaths is empty, so removing only Uri items makes no
                // ViewModel call.
                List ids = new ArrayList();
                if (!fragment.selectedPaths.isEmpty()) {
                    ArrayList removed = fragment.selectedPaths;
                    // Collects the ids of every entry in selectedPaths, not just this item. A null
                    // id becomes 0L. For example, if id 7 is already queued and id 9 is removed
                    // now, ids is [7, 9].
                    ArrayList idList = new ArrayList(removed.size());
                    Iterator it = removed.iterator();
                    while (it.hasNext()) {
                        Long id = ((Attachment) it.next()).getId();
                        idList.add(Long.valueOf(id != null ? id.longValue() : 0L));
                    }
                    ids = CollectionsKt.toList(idList);
                }
                if (!ids.isEmpty()) {
                    AppointmentDetailViewModel viewModel = fragment.getViewModel();
                    RemoveAttachmentSuccessAction onRemoved = new RemoveAttachmentSuccessAction(fragment);
                    RemoveAttachmentFailureAction onFailed = new RemoveAttachmentFailureAction(fragment);
                    Objects.requireNonNull(viewModel);
                    viewModel.deleteAttachments(ids, onRemoved, onFailed);
                    return;
                }
                return;
            }
            case 1: {
                MultiLayoutBinding dialogView = (MultiLayoutBinding) this.payload;
                int expectedOtp = this.position;
                AlertDialog dialog = (AlertDialog) this.host;
                HomeFragment fragment = (HomeFragment) this.data;
                String otp = ((OtpTextView) dialogView.bottomView).getOtp();
                if (otp != null && otp.length() != 0) {
                    otpMissing = 0;
                }
                // An empty entry compares as 0; otherwise the digits are parsed, so "0123" matches
                // 123, and non-numeric text makes parseInt throw NumberFormatException. A match
                // closes the dialog and navigates to the medical record graph; a mismatch shows
                // the OTP error.
                if (expectedOtp == (otpMissing == 0 ? Integer.parseInt(otp) : 0)) {
                    dialog.dismiss();
                    BuilderHelpers.navigate(NavHostFragment.findNavController(fragment), R.id.action_homeFragment_to_medical_record_nav_graph, null);
                    return;
                } else {
                    ((OtpTextView) dialogView.bottomView).showError();
                    return;
                }
            }
            default: {
                InnerMedicalRecordFragment fragment = (InnerMedicalRecordFragment) this.host;
                List recyclers = (List) this.payload;
                int position = this.position;
                List images = (List) this.data;
                View recycler = (RecyclerView) recyclers.get(position);
                AppCompatImageView arrow = (AppCompatImageView) images.get(position);
                // 8 is View.GONE. A gone list is shown with an up arrow, while a visible or
                // invisible one is hidden as GONE with a down arrow. Both lists must hold an entry
                // at position.
                if (recycler.getVisibility() == 8) {
                    arrow.setImageResource(R.drawable.ic_up_arrow);
                    ViewExtensionsKt.show(recycler);
                    return;
                } else {
                    ViewExtensionsKt.hideGone(recycler);
                    arrow.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24);
                    return;
                }
            }
        }
    }
}
