/*
 * Routes many unrelated UI callbacks through one class that implements LiveData's Observer,
 * SwipeRefreshLayout's refresh listener and the Play services Task completion listener. Each
 * callback switches on kind and casts the untyped fields owner and target to whatever that branch
 * needs. The same kind number means different things in each callback: 0 is the inner medical
 * record tab in onChanged but the IntentTaskHandler path in onComplete. The constructor must get
 * an owner and target whose types match the branch that will fire, or the cast throws
 * ClassCastException only when the callback runs.
 */
package app.medicalrecord.observers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.ConstraintRecyclerBinding;
import databinding.FragmentTabPharmacyDeliveryBinding;
import databinding.InnerMedicalRecordBinding;
import app.binding.FragmentMedicalRecordMainBinding;
import app.binding.MedicalRecordSearchBinding;
import app.binding.NotificationBinding;
import databinding.FragmentOtpVerificationBinding;
import app.binding.PharmacyDetailBinding;
import bindings.PharmacyHistoryBinding;
import binding.PharmacyMainBinding;
import app.binding.RecyclerTitleBinding;
import app.binding.ServiceInfoBinding;

import com.google.android.material.card.MaterialCardView;
import com.punhlaing.healapp.R;

import dev.quatavel.heal.domain.medicalrecord.model.MedicalRecordDetailParam;
import dev.quatavel.heal.domain.pharmacy.model.Medicine;
import dev.quatavel.heal.domain.pharmacy.model.MedicineInfo;
import dev.quatavel.heal.domain.pharmacy.model.Pharmacy;
import dev.quatavel.heal.domain.pharmacy.model.PharmacyMedicine;
import dev.quatavel.heal.features.medicalrecord.detail.MedicalRecordDetailViewModel;
import dev.quatavel.heal.features.medicalrecord.detail.tab.innermedicalrecord.InnerMedicalRecordFragment;
import dev.quatavel.heal.features.medicalrecord.detail.tab.prescription.PrescriptionFragment;
import dev.quatavel.heal.features.medicalrecord.detail.tab.vitalvalue.VitalValueFragment;
import dev.quatavel.heal.features.medicalrecord.main.MedicalRecordMainFragment;
import dev.quatavel.heal.features.medicalrecord.search.MedicalRecordSearchFragment;
import dev.quatavel.heal.features.mypackage.detail.ServiceInfoFragment;
import dev.quatavel.heal.features.notification.NewNotificationFragment;
import dev.quatavel.heal.features.pharmacy.detail.PharmacyDetailFragment;
import dev.quatavel.heal.features.pharmacy.listing.tab.delivered.DeliveredPharmacyFragment;
import dev.quatavel.heal.features.pharmacy.listing.tab.history.PharmacyHistoryFragment;
import dev.quatavel.heal.features.pharmacy.main.PharmacyMainFragment;
import dev.quatavel.heal.features.verification.OtpVerificationFragment;

import app.medical.MedicalRecordDetail;
import app.medical.Prescription;

import app.di2.BuilderHelpers;

import app.result2.PaymentViewState;

import kotlin.jvm.functions.Function0;

import app.complaint.ChiefComplaintAdapter;
import app.history.HistoryAdapter;
import app.nav.mypackage.HospitalListAdapter;
import app.pharmacy.PharmacyDetailAdapter;
import app.pharmacy2.MedicineListAdapter;
import app.family.model.HealthCareData;
import app.ui2.ViewExtensionsKt;

import sybetro.SybeTroAdapter;
import prescription.PrescriptionAdapter;
import vitals.VitalsAdapter;
import order.OrderAdapter;

import util.AppSettingsNavigator;

import intents.IntentTaskHandler;

import timber.log.Timber;

import kotlin.jvm.internal.Intrinsics;


import util.ObjectUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.List;
import androidx.navigation.fragment.NavHostFragment;
import dev.quatavel.heal.helper.NavHelper;

/**
 * One instance serves one callback role, because kind fixes both the branch taken and the runtime
 * types expected in owner and target; the fields are final, so the role cannot change after
 * construction.
 */
public final class ObserverDispatcher implements Observer, SwipeRefreshLayout.OnRefreshListener, OnCompleteListener {
    // kind selects which screen's callback this instance carries out
    public final int kind;
    /**
     * Its type depends on kind and callback: the fragment for onChanged kinds 0 to 5, 10, 11 and
     * the default branch, the binding for onChanged kinds 6 and 7 and for both onRefresh paths,
     * and the IntentTaskHandler or the success function in onComplete.
     */
    public final Object owner;
    /**
     * The partner of owner: a binding where owner is a fragment, the fragment where owner is a
     * binding, the Intent or the failure function in onComplete, or the verification dialog in the
     * default onChanged branch.
     */
    public final Object target;

    /**
     * Kind 8 reloads through the static DeliveredPharmacyFragment.reloadDelivered, passing binding
     * then fragment; any other kind goes to the PharmacyHistoryFragment path.
     */
    @Override
    public void onRefresh() {
        switch (kind) {
            case 8:
                DeliveredPharmacyFragment.reloadDelivered((FragmentTabPharmacyDeliveryBinding) this.owner, (DeliveredPharmacyFragment) this.target);
                return;
            // Every kind but 8 lands here, so owner must be a PharmacyHistoryBinding and target a
            // PharmacyHistoryFragment, or the cast throws when the user pulls to refresh.
            default:
                ((PharmacyHistoryFragment) this.target).reload((PharmacyHistoryBinding) this.owner);
                return;
        }
    }

    /**
     * Kind 0 passes the finished task to IntentTaskHandler along with the stored Intent; any other
     * kind treats owner and target as no-argument Kotlin functions to run on success and on
     * failure.
     */
    @Override
    public void onComplete(Task task) {
        switch (kind) {
            case 0:
                IntentTaskHandler.onTaskComplete((IntentTaskHandler) this.owner, (Intent) this.target, task);
                return;
            default:
                Function0 success = (Function0) this.owner;
                Function0 fail = (Function0) this.target;
                // These checks throw if either function or the task is null, so nothing runs and
                // nothing is logged for a null argument.
                Intrinsics.checkNotNullParameter(success, "$success");
                Intrinsics.checkNotNullParameter(fail, "$fail");
                Intrinsics.checkNotNullParameter(task, "task");
                // On success the success function runs before the log line; on failure the fail
                // function runs first, then the task's exception message is logged, or null when
                // the task carries no exception.
                if (task.isSuccessful()) {
                    success.invoke();
                    Timber.d("signInWithToken:success");
                    return;
                }
                fail.invoke();
                Throwable exception = task.getException();
                Timber.e("signInWithToken:failure %s", exception != null ? exception.getLocalizedMessage() : null);
                return;
        }
    }

    /**
     * obj is the LiveData value, cast per kind: MedicalRecordDetail for kinds 0 to 2, a List for 3
     * to 6 and 11, Pharmacy for 7, MedicineInfo for 10 and PaymentViewState for the default. Kinds
     * 0, 1, 2, 5, 7, 10 and 11 return early on null, kinds 3, 4 and 6 pass null on unchecked, and
     * the default still hides the keyboard before doing nothing.
     */
    @Override
    public void onChanged(Object obj) {
        // Integer flags: i4 and i5 stand for false and true in the kind 0 encounter-type test, and
        // kind 7 reuses i5 as an is-empty marker for the delivery fee.
        int i4 = 0;
        int i5 = 1;
        switch (this.kind) {
            // Kind 0 fills the inner medical record tab; which cards show depends on the encounter
            // type in the view model's detail param, not on the record itself.
            case 0:
                InnerMedicalRecordFragment innerMedicalRecordFragment = (InnerMedicalRecordFragment) this.owner;
                InnerMedicalRecordBinding innerBinding = (InnerMedicalRecordBinding) this.target;
                MedicalRecordDetail medicalRecordDetail = (MedicalRecordDetail) obj;
                Intrinsics.checkNotNullParameter(innerMedicalRecordFragment, "this$0");
                Intrinsics.checkNotNullParameter(innerBinding, "$this_implementObserver");
                if (medicalRecordDetail != null) {
                    // The param is read once when the record arrives; this observer does not watch
                    // detailParam, so a later change to it does not redo the card choice until the
                    // next record.
                    MedicalRecordDetailParam detailParam = ((MedicalRecordDetailViewModel) innerMedicalRecordFragment.getViewModel()).getDetailParam().getValue();
                    // The ternary yields 1 only for a non-empty encounter type, so a null param or
                    // an empty type leaves every card and list as it was.
                    if (detailParam != null && (detailParam.getEncounterType().length() <= 0 ? i4 : i5) != 0) {
                        // A case-sensitive substring test: "OPD-Visit" matches and "opd" does not.
                        // A match shows all five cards and hands each of the five lists to its
                        // adapter.
                        if (kotlin.text.StringsKt.contains(detailParam.getEncounterType(), "OPD", false)) {
                            MaterialCardView materialCardView = innerBinding.cvChiefComplaint;
                            Intrinsics.checkNotNullExpressionValue(materialCardView, "cvChiefComplaint");
                            ViewExtensionsKt.show(materialCardView);
                            MaterialCardView materialCardView2 = innerBinding.cvHistory;
                            Intrinsics.checkNotNullExpressionValue(materialCardView2, "cvHistory");
                            ViewExtensionsKt.show(materialCardView2);
                            MaterialCardView materialCardView3 = innerBinding.cvSybeTro;
                            Intrinsics.checkNotNullExpressionValue(materialCardView3, "cvSybeTro");
                            ViewExtensionsKt.show(materialCardView3);
                            MaterialCardView materialCardView4 = innerBinding.cvOrder;
                            Intrinsics.checkNotNullExpressionValue(materialCardView4, "cvOrder");
                            ViewExtensionsKt.show(materialCardView4);
                            MaterialCardView materialCardView5 = innerBinding.cvDiagnosis;
                            Intrinsics.checkNotNullExpressionValue(materialCardView5, "cvDiagnosis");
                            ViewExtensionsKt.show(materialCardView5);
                            ((ChiefComplaintAdapter) innerMedicalRecordFragment.getChiefComplaintAdapter()).submitList(medicalRecordDetail.patientChiefComplaint);
                            ((HistoryAdapter) innerMedicalRecordFragment.getHistoryAdapter()).submitList(medicalRecordDetail.patientHistory);
                            innerMedicalRecordFragment.getDiagnosisAdapter().submitList(medicalRecordDetail.patientProvisionalDiagnosis);
                            ((SybeTroAdapter) innerMedicalRecordFragment.getSybeTroAdapter()).submitList(medicalRecordDetail.patientSybeTro);
                            ((OrderAdapter) innerMedicalRecordFragment.getOrderAdapter()).submitList(medicalRecordDetail.patientOrder);
                            return;
                        }
                        // Any non-empty type without "OPD" hides four cards with hideGone and
                        // keeps only the diagnosis card, so only the diagnosis adapter receives
                        // new data and the other adapters keep their old rows.
                        MaterialCardView materialCardView6 = innerBinding.cvChiefComplaint;
                        Intrinsics.checkNotNullExpressionValue(materialCardView6, "cvChiefComplaint");
                        ViewExtensionsKt.hideGone(materialCardView6);
                        MaterialCardView materialCardView7 = innerBinding.cvHistory;
                        Intrinsics.checkNotNullExpressionValue(materialCardView7, "cvHistory");
                        ViewExtensionsKt.hideGone(materialCardView7);
                        MaterialCardView materialCardView8 = innerBinding.cvSybeTro;
                        Intrinsics.checkNotNullExpressionValue(materialCardView8, "cvSybeTro");
                        ViewExtensionsKt.hideGone(materialCardView8);
                        MaterialCardView materialCardView9 = innerBinding.cvOrder;
                        Intrinsics.checkNotNullExpressionValue(materialCardView9, "cvOrder");
                        ViewExtensionsKt.hideGone(materialCardView9);
                        MaterialCardView materialCardView10 = innerBinding.cvDiagnosis;
                        Intrinsics.checkNotNullExpressionValue(materialCardView10, "cvDiagnosis");
                        ViewExtensionsKt.show(materialCardView10);
                        innerMedicalRecordFragment.getDiagnosisAdapter().submitList(medicalRecordDetail.patientProvisionalDiagnosis);
                        return;
                    }
                    return;
                }
                return;
            // Kind 1 fills the prescription tab. A non-empty list replaces the adapter rows and
            // hides textView with hideGone; an empty list leaves the previous rows in the adapter
            // and shows textView.
            case 1:
                PrescriptionFragment prescriptionFragment = (PrescriptionFragment) this.owner;
                RecyclerTitleBinding recyclerTitleBinding = (RecyclerTitleBinding) this.target;
                MedicalRecordDetail medicalRecordDetail2 = (MedicalRecordDetail) obj;
                Intrinsics.checkNotNullParameter(prescriptionFragment, "this$0");
                Intrinsics.checkNotNullParameter(recyclerTitleBinding, "$this_implementObserver");
                if (medicalRecordDetail2 != null) {
                    List<Prescription> patientPrescription = medicalRecordDetail2.patientPrescription;
                    if (!patientPrescription.isEmpty()) {
                        ((PrescriptionAdapter) prescriptionFragment.getMAdapter()).submitList(patientPrescription);
                    }
                    TextView textView = recyclerTitleBinding.textView;
                    if (patientPrescription.isEmpty()) {
                        Intrinsics.checkNotNullExpressionValue(textView, "this");
                        ViewExtensionsKt.show(textView);
                        return;
                    }
                    Intrinsics.checkNotNullExpressionValue(textView, "");
                    ViewExtensionsKt.hideGone(textView);
                    return;
                }
                return;
            // Kind 2 is the vital values tab with the same empty rule as kind 1, using titleView
            // as the empty marker; it logs the vital count first.
            case 2:
                VitalValueFragment vitalValueFragment = (VitalValueFragment) this.owner;
                ConstraintRecyclerBinding constraintRecyclerBinding = (ConstraintRecyclerBinding) this.target;
                MedicalRecordDetail medicalRecordDetail3 = (MedicalRecordDetail) obj;
                Intrinsics.checkNotNullParameter(vitalValueFragment, "this$0");
                Intrinsics.checkNotNullParameter(constraintRecyclerBinding, "$this_implementObserver");
                if (medicalRecordDetail3 != null) {
                    Timber.Forest logger = Timber.Forest;
                    // The size is read here before the emptiness checks below, so
                    // patientVitalValue must be non-null for this branch to get past the log line.
                    logger.i(ObjectUtils.taggedBuilder(logger, "Hola lah", "detail=").append(medicalRecordDetail3.patientVitalValue.size()).toString());
                    List<HealthCareData> patientVitalValue = medicalRecordDetail3.patientVitalValue;
                    if (!patientVitalValue.isEmpty()) {
                        ((VitalsAdapter) vitalValueFragment.getMAdapter()).submitList(patientVitalValue);
                    }
                    TextView textView2 = constraintRecyclerBinding.titleView;
                    if (patientVitalValue.isEmpty()) {
                        Intrinsics.checkNotNullExpressionValue(textView2, "this");
                        ViewExtensionsKt.show(textView2);
                        return;
                    }
                    Intrinsics.checkNotNullExpressionValue(textView2, "");
                    ViewExtensionsKt.hideGone(textView2);
                    return;
                }
                return;
            // Kinds 3, 4 and 6 hand the raw list to fragment code without a null check, so null
            // handling lives in those fragment methods.
            case 3:
                MedicalRecordMainFragment.onRecordsLoaded((MedicalRecordMainFragment) this.owner, (FragmentMedicalRecordMainBinding) this.target, (List) obj);
                return;
            case 4:
                ((MedicalRecordSearchFragment) this.owner).showRecords((MedicalRecordSearchBinding) this.target, (List) obj);
                return;
            // Kinds 5 and 11 differ only in the ServiceInfoFragment class and the adapter getter
            // used. The adapter always receives the list, even an empty one, so the old rows are
            // cleared.
            case 5:
                ServiceInfoFragment serviceInfoFragment = (ServiceInfoFragment) this.owner;
                ServiceInfoBinding serviceInfoBinding = (ServiceInfoBinding) this.target;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(serviceInfoFragment, "this$0");
                Intrinsics.checkNotNullParameter(serviceInfoBinding, "$this_implementObserver");
                if (list != null) {
                    ((HospitalListAdapter) serviceInfoFragment.getMAdapter()).submitList(list);
                    // The label rule inverts the usual empty marker: tvAvailableHospital is hidden
                    // for an empty list and shown when at least one hospital is present.
                    if (list.isEmpty()) {
                        TextView textView3 = serviceInfoBinding.tvAvailableHospital;
                        Intrinsics.checkNotNullExpressionValue(textView3, "tvAvailableHospital");
                        ViewExtensionsKt.hideGone(textView3);
                        return;
                    }
                    TextView textView4 = serviceInfoBinding.tvAvailableHospital;
                    Intrinsics.checkNotNullExpressionValue(textView4, "tvAvailableHospital");
                    ViewExtensionsKt.show(textView4);
                    return;
                }
                return;
            // Unlike most kinds, owner here is the binding and target the fragment, matching the
            // argument order of onListChanged.
            case 6:
                NewNotificationFragment.onListChanged((com.punhlaing.healapp.databinding.FragmentNewNotificationBinding) this.owner, (NewNotificationFragment) this.target, (List) obj);
                return;
            // Kind 7 fills the pharmacy order detail; owner is the binding and target the
            // fragment. The root container is shown only once a non-null Pharmacy arrives.
            case 7:
                PharmacyDetailBinding pharmacyDetailBinding = (PharmacyDetailBinding) this.owner;
                PharmacyDetailFragment pharmacyDetailFragment = (PharmacyDetailFragment) this.target;
                Pharmacy pharmacy = (Pharmacy) obj;
                Intrinsics.checkNotNullParameter(pharmacyDetailBinding, "$this_implementObserver");
                Intrinsics.checkNotNullParameter(pharmacyDetailFragment, "this$0");
                if (pharmacy != null) {
                    // A null medicine list is logged as size 0, matching the check below.
                    Timber.i(ObjectUtils.newBuilder("PharmacyDetail=").append(pharmacy.getMedicineList() != null ? pharmacy.getMedicineList().size() : 0).toString());
                    NestedScrollView nestedScrollView = pharmacyDetailBinding.rootContainer;
                    Intrinsics.checkNotNullExpressionValue(nestedScrollView, "rootContainer");
                    ViewExtensionsKt.show(nestedScrollView);
                    // orderType is compared with Intrinsics.areEqual, so a null order type takes
                    // the last branch, the same as any unknown value.
                    String orderType = pharmacy.orderType;
                    // The order type picks which layouts hide. DELIVERY shows the four fee and
                    // total views; PICKUP and other values hide them. Only other values also hide
                    // the location views.
                    if (Intrinsics.areEqual(orderType, "DELIVERY")) {
                        LinearLayout linearLayout = pharmacyDetailBinding.layoutDeliveryFee;
                        Intrinsics.checkNotNullExpressionValue(linearLayout, "layoutDeliveryFee");
                        ViewExtensionsKt.show(linearLayout);
                        LinearLayout linearLayout2 = pharmacyDetailBinding.layoutPharmacyBill;
                        Intrinsics.checkNotNullExpressionValue(linearLayout2, "layoutPharmacyBill");
                        ViewExtensionsKt.show(linearLayout2);
                        View view = pharmacyDetailBinding.viewDividerBottom;
                        Intrinsics.checkNotNullExpressionValue(view, "viewDividerBottom");
                        ViewExtensionsKt.show(view);
                        LinearLayout linearLayout3 = pharmacyDetailBinding.layoutTotalAmount;
                        Intrinsics.checkNotNullExpressionValue(linearLayout3, "layoutTotalAmount");
                        ViewExtensionsKt.show(linearLayout3);
                        TextView deliveryFeeView = pharmacyDetailBinding.tvDeliveryFee;
                        StringBuilder deliveryFeeBuilder = new StringBuilder();
                        BuilderHelpers.appendTranslatedText(pharmacy.getDeliveryFee(), deliveryFeeBuilder, " MMK", deliveryFeeView);
                        TextView pharmacyBillView = pharmacyDetailBinding.tvPharmacyBills;
                        StringBuilder pharmacyBillBuilder = new StringBuilder();
                        BuilderHelpers.appendTranslatedText(pharmacy.totalAmount, pharmacyBillBuilder, " MMK", pharmacyBillView);
                        // The fee defaults to 0.0 and is parsed only when its text is non-empty;
                        // totalAmount is always parsed, so it must be text parseDouble accepts or
                        // a NumberFormatException stops the update here.
                        double deliveryFee = 0.0d;
                        if (pharmacy.getDeliveryFee().length() > 0) {
                            i5 = 0;
                        }
                        if (i5 == 0) {
                            deliveryFee = Double.parseDouble(pharmacy.getDeliveryFee());
                        }
                        // Worked example: fee "1500" and totalAmount "12000" give 13500.0, which
                        // NavHelper.formatAmount turns into text followed by " MMK".
                        pharmacyDetailBinding.tvTotalAmount.setText(NavHelper.formatAmount(Double.parseDouble(pharmacy.totalAmount) + deliveryFee) + " MMK");
                    } else if (Intrinsics.areEqual(orderType, "PICKUP")) {
                        LinearLayout linearLayout4 = pharmacyDetailBinding.layoutDeliveryFee;
                        Intrinsics.checkNotNullExpressionValue(linearLayout4, "layoutDeliveryFee");
                        ViewExtensionsKt.hideGone(linearLayout4);
                        LinearLayout linearLayout5 = pharmacyDetailBinding.layoutPharmacyBill;
                        Intrinsics.checkNotNullExpressionValue(linearLayout5, "layoutPharmacyBill");
                        ViewExtensionsKt.hideGone(linearLayout5);
                        View view2 = pharmacyDetailBinding.viewDividerBottom;
                        Intrinsics.checkNotNullExpressionValue(view2, "viewDividerBottom");
                        ViewExtensionsKt.hideGone(view2);
                        LinearLayout linearLayout6 = pharmacyDetailBinding.layoutTotalAmount;
                        Intrinsics.checkNotNullExpressionValue(linearLayout6, "layoutTotalAmount");
                        ViewExtensionsKt.hideGone(linearLayout6);
                    } else {
                        LinearLayout linearLayout7 = pharmacyDetailBinding.layoutDeliveryFee;
                        Intrinsics.checkNotNullExpressionValue(linearLayout7, "layoutDeliveryFee");
                        ViewExtensionsKt.hideGone(linearLayout7);
                        LinearLayout linearLayout8 = pharmacyDetailBinding.layoutPharmacyBill;
                        Intrinsics.checkNotNullExpressionValue(linearLayout8, "layoutPharmacyBill");
                        ViewExtensionsKt.hideGone(linearLayout8);
                        View view3 = pharmacyDetailBinding.viewDividerBottom;
                        Intrinsics.checkNotNullExpressionValue(view3, "viewDividerBottom");
                        ViewExtensionsKt.hideGone(view3);
                        LinearLayout linearLayout9 = pharmacyDetailBinding.layoutTotalAmount;
                        Intrinsics.checkNotNullExpressionValue(linearLayout9, "layoutTotalAmount");
                        ViewExtensionsKt.hideGone(linearLayout9);
                        TextView textView5 = pharmacyDetailBinding.tvLocation;
                        Intrinsics.checkNotNullExpressionValue(textView5, "tvLocation");
                        ViewExtensionsKt.hideGone(textView5);
                        TextView textView6 = pharmacyDetailBinding.tvLocationAddress;
                        Intrinsics.checkNotNullExpressionValue(textView6, "tvLocationAddress");
                        ViewExtensionsKt.hideGone(textView6);
                    }
                    // These three fields are set for every order type, after the type branch has
                    // chosen which layouts are visible.
                    pharmacyDetailBinding.tvOrderNo.setText(pharmacy.orderId);
                    pharmacyDetailBinding.tvOrderDate.setText(NavHelper.formatDate(pharmacy.createdAt));
                    pharmacyDetailBinding.tvPrescribedBy.setText(pharmacy.prescribedBy);
                    List<PharmacyMedicine> medicineList = pharmacy.getMedicineList();
                    // The adapter is updated only for a non-null, non-empty list, so an order
                    // without medicines keeps whatever rows were shown before.
                    if (!(medicineList == null || medicineList.isEmpty())) {
                        ((PharmacyDetailAdapter) pharmacyDetailFragment.getMAdapter()).submitList(medicineList);
                    }
                    // All three labels are fetched every time; the cancel label is the starting
                    // value and stays for any order type other than DELIVERY or PICKUP.
                    String D = pharmacyDetailFragment.getString(R.string.lbl_delivered_location);
                    Intrinsics.checkNotNullExpressionValue(D, "getString(R.string.lbl_delivered_location)");
                    String D2 = pharmacyDetailFragment.getString(R.string.lbl_pickup_location);
                    Intrinsics.checkNotNullExpressionValue(D2, "getString(R.string.lbl_pickup_location)");
                    String D3 = pharmacyDetailFragment.getString(R.string.lbl_cancel_location);
                    Intrinsics.checkNotNullExpressionValue(D3, "getString(R.string.lbl_cancel_location)");
                    String orderType2 = pharmacy.orderType;
                    // For the other types the label is still written, even though the type branch
                    // above hid tvLocation and tvLocationAddress.
                    if (Intrinsics.areEqual(orderType2, "DELIVERY")) {
                        D3 = D;
                    } else if (Intrinsics.areEqual(orderType2, "PICKUP")) {
                        D3 = D2;
                    }
                    pharmacyDetailBinding.tvLocation.setText(D3);
                    // The address is set for every type, including PICKUP, where the location
                    // views stay visible.
                    pharmacyDetailBinding.tvLocationAddress.setText(pharmacy.getDeliveryAddress());
                    return;
                }
                return;
            // Kind 10 fills the pharmacy main screen: the adapter gets the full medicine list,
            // then the net amounts are summed into a total.
            case 10:
                PharmacyMainFragment pharmacyMainFragment = (PharmacyMainFragment) this.owner;
                PharmacyMainBinding pharmacyMainBinding = (PharmacyMainBinding) this.target;
                MedicineInfo medicineInfo = (MedicineInfo) obj;
                Intrinsics.checkNotNullParameter(pharmacyMainFragment, "this$0");
                Intrinsics.checkNotNullParameter(pharmacyMainBinding, "$this_implementObserver");
                if (medicineInfo != null) {
                    // An empty list clears the adapter, matching the total below of 0.0.
                    ((MedicineListAdapter) pharmacyMainFragment.getMAdapter()).submitList(medicineInfo.getMedicineList());
                    double medicineTotal = 0.0d;
                    // Each netAmount is parsed as a double and added, e.g. "2500" and "1000.5"
                    // give 3500.5. A value parseDouble rejects throws NumberFormatException before
                    // setTotalAmount, leaving the adapter updated but the stored total unchanged.
                    for (Medicine medicine : medicineInfo.getMedicineList()) {
                        medicineTotal += Double.parseDouble(medicine.getNetAmount());
                    }
                    // The fragment keeps the raw double, while the view gets formatAmount applied
                    // to its String.valueOf form, such as "3500.5", followed by " MMK".
                    pharmacyMainFragment.setTotalAmount(medicineTotal);
                    pharmacyMainBinding.tvTotalAmount.setText(NavHelper.formatAmount(String.valueOf(medicineTotal)) + " MMK");
                    return;
                }
                return;
            // Same behaviour as kind 5 but for the ServiceInfoFragment in the belmedex detail
            // package, which exposes its adapter through getAdapter.
            case 11:
                dev.quatavel.heal.features.belmedex.detail.ServiceInfoFragment serviceInfoFragment2 = (dev.quatavel.heal.features.belmedex.detail.ServiceInfoFragment) this.owner;
                ServiceInfoBinding serviceInfoBinding2 = (ServiceInfoBinding) this.target;
                List list2 = (List) obj;
                Intrinsics.checkNotNullParameter(serviceInfoFragment2, "this$0");
                Intrinsics.checkNotNullParameter(serviceInfoBinding2, "$this_implementObserver");
                if (list2 != null) {
                    ((HospitalListAdapter) serviceInfoFragment2.getAdapter()).submitList(list2);
                    if (list2.isEmpty()) {
                        TextView textView7 = serviceInfoBinding2.tvAvailableHospital;
                        Intrinsics.checkNotNullExpressionValue(textView7, "tvAvailableHospital");
                        ViewExtensionsKt.hideGone(textView7);
                        return;
                    }
                    TextView textView8 = serviceInfoBinding2.tvAvailableHospital;
                    Intrinsics.checkNotNullExpressionValue(textView8, "tvAvailableHospital");
                    ViewExtensionsKt.show(textView8);
                    return;
                }
                return;
            // Any kind not matched above is treated as the OTP verification result, with owner the
            // fragment and target the verify dialog.
            default:
                OtpVerificationFragment otpVerificationFragment = (OtpVerificationFragment) this.owner;
                AppCompatDialog verifyDialog = (AppCompatDialog) this.target;
                PaymentViewState paymentViewState = (PaymentViewState) obj;
                Intrinsics.checkNotNullParameter(otpVerificationFragment, "this$0");
                Intrinsics.checkNotNullParameter(verifyDialog, "$verifyDialog");
                // The keyboard is hidden for every state, including ones that lead to no further
                // action.
                AppSettingsNavigator.hideKeyboard(otpVerificationFragment);
                // Success dismisses the dialog and navigates with an empty Bundle and no
                // NavOptions along the action to the home graph.
                if (paymentViewState instanceof PaymentViewState.Success) {
                    verifyDialog.dismiss();
                    Bundle bundle = new Bundle();
                    NavHostFragment.findNavController(otpVerificationFragment).navigate(R.id.action_otpVerificationFragment_to_home_nav_graph, bundle, null);
                    return;
                } else if (paymentViewState instanceof PaymentViewState.Error) {
                    verifyDialog.dismiss();
                    // The fragment's binding is read and null-checked three times, so it must
                    // still be attached when the state arrives or the check throws.
                    FragmentOtpVerificationBinding otpBinding = (FragmentOtpVerificationBinding) otpVerificationFragment.binding;
                    Intrinsics.checkNotNull(otpBinding);
                    TextView textView9 = otpBinding.tvOtpError;
                    Intrinsics.checkNotNullExpressionValue(textView9, "binding.tvOtpError");
                    ViewExtensionsKt.show(textView9);
                    FragmentOtpVerificationBinding otpBinding2 = (FragmentOtpVerificationBinding) otpVerificationFragment.binding;
                    Intrinsics.checkNotNull(otpBinding2);
                    otpBinding2.tvOtpError.setText(((PaymentViewState.Error) paymentViewState).message);
                    FragmentOtpVerificationBinding otpBinding3 = (FragmentOtpVerificationBinding) otpVerificationFragment.binding;
                    Intrinsics.checkNotNull(otpBinding3);
                    otpBinding3.edOtp.setLineColor(R.color.colorRed);
                    return;
                } else {
                    return;
                }
        }
    }

    /**
     * Arguments come in the order owner, target, kind; the caller must pair each kind with the
     * types its branch casts to for the callback that will be registered.
     */
    public ObserverDispatcher(Object owner, Object target, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }
}
