/*
 * Observes three kinds of values for InvestigationFragment, with the kind fixed at construction
 * choosing how each value is handled. Kind 0 receives a MedicalRecordDetail. Kind 1 receives a
 * MedicalRecordDetailParam: it copies the facility, registration and encounter ids into fragment
 * fields, then launches a coroutine in the fragment's lifecycle scope. Any other kind receives an
 * error string and shows it in an alert with an OK button. Every branch checks the fragment
 * reference and does nothing for a null value.
 */
package dev.quatavel.heal.features.medicalrecord.detail.tab.investigation;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.punhlaing.healapp.R;

import dev.quatavel.heal.domain.medicalrecord.model.MedicalRecordDetailParam;

import app.medical.MedicalRecordDetail;

import kotlin.jvm.internal.Intrinsics;

import dev.quatavel.heal.appbase.extensions.AppExtensionsKt;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import util.ObjectUtils;

public final class InvestigationFragmentObserver implements Observer {

    /**
     * 0 expects MedicalRecordDetail, 1 expects MedicalRecordDetailParam, and any other number
     * expects String. A value of the wrong type throws ClassCastException at the cast in its
     * branch.
     */
    public final int kind;
    public final InvestigationFragment fragment;

    public InvestigationFragmentObserver(InvestigationFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }


    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                InvestigationFragment fragment1 = this.fragment;
                MedicalRecordDetail medicalRecordDetail = (MedicalRecordDetail) obj;
                int index_0 = InvestigationFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment1, "this$0");

                if (medicalRecordDetail != null) {
                    String.valueOf(medicalRecordDetail.invoiceId);
                }
                return;

            case 1:
                InvestigationFragment fragment2 = this.fragment;
                MedicalRecordDetailParam medicalRecordDetailParam = (MedicalRecordDetailParam) obj;
                int index_1 = InvestigationFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");

                if (medicalRecordDetailParam != null) {
                    // The three ids are stored before the coroutine is launched, so any code that
                    // later reads these fields sees the new values; the fields are filled in the
                    // order facility id, registration id, encounter id.
                    fragment2.doctorName = medicalRecordDetailParam.getFacilityId();
                    fragment2.patientName = medicalRecordDetailParam.getRegistrationId();
                    fragment2.patientId = medicalRecordDetailParam.getEncounterId();


                    timber.log.Timber.d(ObjectUtils.newBuilder("Here here here = ").append(fragment2.doctorName).toString());
                    // Launching in the fragment's lifecycle scope ties the coroutine to the
                    // fragment: it is cancelled when the fragment's lifecycle is destroyed. Each
                    // non-null param starts a new launch.
                    BuildersKt.launch(
                        LifecycleOwnerKt.getLifecycleScope(fragment2),
                        EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT,
                        new InvestigationFragment$implementObserver$2$1$1(fragment2, null));
                }
                return;

            default:
                Fragment fragment3 = this.fragment;
                String str = (String) obj;
                int index_2 = InvestigationFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment3, "this$0");

                // A null message shows nothing. A non-null one is passed with the OK label to
                // InvestigationFragment$showErrorMessage$1 and shown under AlertDialogTheme;
                // requireContext throws IllegalStateException if the fragment is detached.
                if (str != null) {
                    String string = fragment3.getString(R.string.lbl_ok);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.lbl_ok)");
                    AppExtensionsKt.showDialog(
                    fragment3.requireContext(),
                    R.style.AlertDialogTheme,
                    new InvestigationFragment$showErrorMessage$1(str, string)
                    );
                }
        }
    }
}
