/*
 * Serves as the per-activity injector. Its inject methods copy objects from providers held by the
 * singleton component onto the fields of specific activity classes, and it hands out builders for
 * the fragment and ViewModel levels below it. The three component references are fixed in the
 * constructor and shared by every method. The Activity reference is read only to build a
 * NetworkConnectivityObserver for NavHostActivity. Fragment builders receive all three levels,
 * while the ViewModel builder receives only the singleton and retained ones.
 * getHiltInternalFactoryFactory assembles a fixed set of 98 ViewModel class names and passes it,
 * with that builder, to a generated factory.
 */
package app.di2;

import android.app.Activity;

import com.google.common.collect.ImmutableSet;

import dev.quatavel.heal.NavHostActivity;
import dev.quatavel.heal.appbase.NetworkConnectivityObserver;
import dev.quatavel.heal.features.firestorechat.velnorex.VelnoRexActivity;
import dev.quatavel.heal.features.firestorechat.chatwithpractitioner.ChatWithPractitionerActivity;
import dev.quatavel.heal.features.firestorechat.chatwithspecialist.ChatWithSpecialistActivity;
import dev.quatavel.heal.features.splashscreen.SplashScreenActivity;
import dev.quatavel.heal.twilio.VideoCallActivity;

/**
 * One instance belongs to one Activity. A field set by an inject method gets whatever the matching
 * singleton provider returns at that moment, so whether two activities share an object depends on
 * how that provider is scoped.
 */
public final class ActivityComponentImpl extends FragmentInjectorBase {

    /**
     * This self reference lets fragmentComponentBuilder pass the component on to
     * FragmentComponentBuilderImpl. It is assigned during field initialisation, before the
     * constructor body runs.
     */
    public final ActivityComponentImpl activityCImpl = this;
    /**
     * This is the Activity the component was created for. injectNavHostActivity wraps it in a
     * fresh NetworkConnectivityObserver instead of using the activity passed in.
     */
    public final Activity activity;
    /**
     * The parent component one level up, forwarded to the fragment and ViewModel builders.
     */
    public final ActivityRetainedComponentImpl activityRetainedCImpl;
    /**
     * The root component whose providers supply every injected field in this class.
     */
    public final AppComponent singletonCImpl;

    /**
     * Fills seven fields of the NavHostActivity. Six come from singleton providers; the seventh,
     * networkConnectivityObserver, is built new on every call.
     */
    @Override
    public void injectNavHostActivity(NavHostActivity activity) {
        activity.pickUpStateFlow = singletonCImpl.uiStateFlowProvider.get();
        activity.localBroadcastManager = singletonCImpl.localBroadcastManagerProvider.get();
        // The parameter named activity shadows the field, so this.activity is needed here to pass
        // the component's own Activity; without the this. prefix the NavHostActivity argument
        // would be passed instead.
        activity.networkConnectivityObserver = new NetworkConnectivityObserver(this.activity);
        activity.notifyBadge = singletonCImpl.notifyBadgeProvider.get();
        // ringtoneWrapper takes its value from crashReporterProvider, the same provider that
        // VideoCallActivity's ringtoneWrapper draws from below.
        activity.ringtoneWrapper = singletonCImpl.crashReporterProvider.get();
        activity.notificationManager = singletonCImpl.notificationManagerProvider.get();
        activity.nestedScrollEventFlow = singletonCImpl.nestedScrollEventFlowProvider.get();
    }

    /**
     * Returns a new builder on every call. The builder carries the singleton, retained and
     * activity components, so the fragment level is given all three parents.
     */
    @Override
    public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentBuilderImpl(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * VideoCallActivity gets three fields. Its callStateHolder comes from uiStateFlowProvider, the
     * same provider that NavHostActivity's pickUpStateFlow uses.
     */
    @Override
    public void inject(VideoCallActivity videoCallActivity) {
        videoCallActivity.callStateHolder = singletonCImpl.uiStateFlowProvider.get();
        videoCallActivity.localBroadcastManager = singletonCImpl.localBroadcastManagerProvider.get();
        videoCallActivity.ringtoneWrapper = singletonCImpl.crashReporterProvider.get();
    }

    @Override
    public void injectActivity(SplashScreenActivity activity) {
        // Only threatManager is filled, from threatManagerProvider.
        activity.threatManager = singletonCImpl.threatManagerProvider.get();
    }

    /**
     * This activity and the two chat activities below each receive just firestore, all drawn from
     * firestoreProvider.
     */
    @Override
    public void injectChatWithPractitionerActivity(ChatWithPractitionerActivity activity) {
        activity.firestore = singletonCImpl.firestoreProvider.get();
    }

    @Override
    public void injectActivity(VelnoRexActivity activity) {
        activity.firestore = singletonCImpl.firestoreProvider.get();
    }

    @Override
    public void injectActivity(ChatWithSpecialistActivity activity) {
        activity.firestore = singletonCImpl.firestoreProvider.get();
    }

    /**
     * This hook and the two after it have empty bodies, so calling them injects nothing.
     */
    @Override
    public void injectOnboardingFragment() {
    }

    @Override
    public void injectPaymentFragment() {
    }

    @Override
    public void injectServiceFragment() {
    }

    /**
     * Takes the parents and the Activity in the order singleton, retained, activity. A null is not
     * rejected here and surfaces only when a method first dereferences it.
     */
    public ActivityComponentImpl(
        AppComponent singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl, Activity activity) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activity = activity;
    }

    /**
     * Builds the key set fresh on each call. Six names are written directly into keys and the
     * other 92 come from remainingKeys, giving 98 fully qualified ViewModel class names.
     */
    @Override
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Holds the 92 names that are copied into keys[6..97]. Classes with the same simple name
        // in different packages, such as the two GiftReceiverViewModel entries, stay distinct
        // because each string includes the full package.
        String[] remainingKeys = {"dev.quatavel.heal.features.appointment.create.onlineinperson.paymentsuccess.AppointmentPaymentSuccessViewModel",
                "dev.quatavel.heal.features.appointment.listing.AppointmentSearchViewModel",
                "dev.quatavel.heal.features.appointment.success.AppointmentSuccessViewModel",
                "dev.quatavel.heal.features.medicalrecord.detail.tab.billing.BillingDetailViewModel",
                "dev.quatavel.heal.features.medicalrecord.detail.tab.billing.BillingViewModel",
                "dev.quatavel.heal.features.home.ralvavio.RalvaVioViewModel",
                "dev.quatavel.heal.features.appointment.listing.tabs.CancelledAppointmentViewModel",
                "dev.quatavel.heal.features.home.chatlist.ChatListViewModel",
                "dev.quatavel.heal.features.firestorechat.chatwithpractitioner.ChatWithPractitionerViewModel",
                "dev.quatavel.heal.features.firestorechat.chatwithspecialist.ChatWithSpecialistViewModel",
                "dev.quatavel.heal.features.firestorechat.lifecycleaware.ChattingViewModel",
                "dev.quatavel.heal.features.CommonViewModel",
                "dev.quatavel.heal.features.appointment.listing.tabs.CompletedAppointmentViewModel",
                "dev.quatavel.heal.features.pharmacy.listing.tab.delivered.DeliveredPharmacyViewModel",
                "dev.quatavel.heal.features.medicalrecord.detail.tab.dischargesummary.DischargeSummaryViewModel",
                "dev.quatavel.heal.features.doctor.filter.DoctorFilterViewModel",
                "dev.quatavel.heal.features.doctor.paging.DoctorPagingViewModel",
                "dev.quatavel.heal.features.doctor.doctorprofile.DoctorProfileViewModel",
                "dev.quatavel.heal.features.mypackage.expire.ExpirePackageViewModel",
                "dev.quatavel.heal.features.profile.familymember.familymemberprofile.FamilyMemberViewModel",
                "dev.quatavel.heal.features.findhospitalclinic.hospital.tab.FindHospitalViewModel",
                "dev.quatavel.heal.features.referral.FriendReferralViewModel",
                "dev.quatavel.heal.features.home.belmedex.gift.GiftReceiverViewModel",
                "dev.quatavel.heal.features.belmedex.detail.gift.GiftReceiverViewModel",
                "dev.quatavel.heal.features.home.slider.HealthAdsSliderViewModel",
                "dev.quatavel.heal.features.appointment.create.ondemand.nornevia.NorneViaViewModel",
                "dev.quatavel.heal.features.home.HomeViewModel",
                "dev.quatavel.heal.features.findhospitalclinic.doctor.HospitalDoctorViewModel",
                "dev.quatavel.heal.features.onboarding.introslider.IntroSliderViewModel",
                "dev.quatavel.heal.features.medicalrecord.detail.tab.investigation.InvestigationDetailViewModel",
                "dev.quatavel.heal.features.medicalrecord.detail.tab.investigation.InvestigationViewModel",
                "dev.quatavel.heal.features.languagechange.LanguageChangeViewModel",
                "dev.quatavel.heal.features.login.LoginViewModel",
                "dev.quatavel.heal.features.medicalrecord.detail.MedicalRecordDetailViewModel",
                "dev.quatavel.heal.features.medicalrecord.main.MedicalRecordMainViewModel",
                "dev.quatavel.heal.features.medicalrecord.search.MedicalRecordSearchViewModel",
                "dev.quatavel.heal.features.home.mycoupon.detail.MyCouponDetailViewModel",
                "dev.quatavel.heal.features.home.mycoupon.list.MyCouponViewModel",
                "dev.quatavel.heal.features.mypackage.detail.MyPackageDetailViewModel",
                "dev.quatavel.heal.features.mypackage.search.MyPackageSearchViewModel",
                "dev.quatavel.heal.features.mypackage.MyPackageViewModel", "dev.quatavel.heal.NavHostViewModel",
                "dev.quatavel.heal.features.signup.NewSignUpViewModel", "dev.quatavel.heal.features.news.NewsViewModel",
                "dev.quatavel.heal.features.notification.common.NotificationSharedViewModel",
                "dev.quatavel.heal.features.onboarding.OnBoardingViewModel",
                "dev.quatavel.heal.features.appointment.reschedule.ondemand.OnDemandRescheduleViewModel",
                "dev.quatavel.heal.features.appointment.create.ondemand.choosetype.OnDemandTypeViewModel",
                "dev.quatavel.heal.features.appointment.create.ondemand.OnDemandViewModel",
                "dev.quatavel.heal.features.appointment.create.onlineinperson.OnlineAppointmentViewModel",
                "dev.quatavel.heal.features.appointment.reschedule.onlineinperson.OnlineInPersonRescheduleViewModel",
                "dev.quatavel.heal.features.signup.verification.OtpVerificationSharedViewModel",
                "dev.quatavel.heal.features.verification.OtpVerificationViewModel",
                "dev.quatavel.heal.features.belmedex.tab.PackageChildViewModel",
                "dev.quatavel.heal.features.home.belmedex.PackageDetailViewModel",
                "dev.quatavel.heal.features.belmedex.detail.PackageDetailViewModel",
                "dev.quatavel.heal.features.home.belmedex.PackageFacilityViewModel",
                "dev.quatavel.heal.features.belmedex.detail.PackageFacilityViewModel",
                "dev.quatavel.heal.features.home.belmedex.gift.PackageGiftHistoryViewModel",
                "dev.quatavel.heal.features.belmedex.detail.gift.PackageGiftHistoryViewModel",
                "dev.quatavel.heal.features.home.belmedex.gift.PackageGiftViewModel",
                "dev.quatavel.heal.features.belmedex.detail.gift.PackageGiftViewModel",
                "dev.quatavel.heal.features.belmedex.PackageViewModel",
                "dev.quatavel.heal.features.appointment.create.ondemand.paymentselection.PaymentMethodForOnDemandViewModel",
                "dev.quatavel.heal.features.payment.PaymentWebViewViewModel",
                "dev.quatavel.heal.features.pharmacy.delivery.PharmacyDeliveryViewModel",
                "dev.quatavel.heal.features.pharmacy.detail.PharmacyHistoryDetailViewModel",
                "dev.quatavel.heal.features.pharmacy.listing.tab.history.PharmacyHistoryViewModel",
                "dev.quatavel.heal.features.pharmacy.main.PharmacyMainViewModel",
                "dev.quatavel.heal.features.pharmacy.pickup.PharmacyPickupViewModel",
                "dev.quatavel.heal.features.firestorechat.photoview.PhotoViewModel",
                "dev.quatavel.heal.features.biometric.PinEnableViewModel",
                "dev.quatavel.heal.features.signup.pre.TorlaVanViewModel",
                "dev.quatavel.heal.features.profile.profileedit.ProfileUpdateViewModel",
                "dev.quatavel.heal.features.profile.ProfileViewModel",
                "dev.quatavel.heal.features.home.belmedex.gift.PurchaseGiftPackageViewModel",
                "dev.quatavel.heal.features.belmedex.detail.gift.PurchaseGiftPackageViewModel",
                "dev.quatavel.heal.features.referral.history.RefereeViewModel",
                "dev.quatavel.heal.features.appointment.rescheduled.RescheduledAppointmentViewModel",
                "dev.quatavel.heal.features.appointment.detail.rescheduledhistory.RescheduledHistoryViewModel",
                "dev.quatavel.heal.features.doctor.review.ReviewViewModel",
                "dev.quatavel.heal.features.belmedex.servicedoctor.paging.ServiceDoctorFilterViewModel",
                "dev.quatavel.heal.features.belmedex.servicedoctor.paging.ServiceDoctorPagingViewModel",
                "dev.quatavel.heal.features.belmedex.servicedoctor.paging.ServiceDoctorProfileViewModel",
                "dev.quatavel.heal.features.mypackage.detail.ServiceInfoViewModel",
                "dev.quatavel.heal.features.setting.SettingViewModel", "dev.quatavel.heal.features.signup.SignUpViewModel",
                "dev.quatavel.heal.features.home.chatlist.subscription.SubscriptionViewModel",
                "dev.quatavel.heal.features.home.switchprofile.SwitchProfileViewModel",
                "dev.quatavel.heal.features.appointment.listing.tabs.UpcomingAppointmentViewModel",
                "dev.quatavel.heal.features.setting.userguide.UserGuideViewModel",
                "dev.quatavel.heal.twilio.VideoCallViewModel"};
        // Static read on ImmutableSet; the value is not used.
        int ignored = 0;
        // The size 98 is 6 direct entries plus 92 copied ones. If remainingKeys had fewer than 92
        // names, the arraycopy below would throw; if it had more, the extras would be left out.
        Object[] keys = new Object[98];
        keys[0] = "dev.quatavel.heal.features.profile.familymember.AddFamilyMemberViewModel";
        keys[1] = "dev.quatavel.heal.features.advertisement.AdsSplashScreenViewModel";
        keys[2] = "dev.quatavel.heal.features.onboarding.ads.AdsViewModel";
        keys[3] = "dev.quatavel.heal.features.applycoupon.ApplyCouponViewModel";
        keys[4] = "dev.quatavel.heal.features.appointment.detail.AppointmentDetailViewModel";
        keys[5] = "dev.quatavel.heal.features.appointment.create.onlineinperson.paymentselection.AppointmentPaymentMethodViewModel";
        // Copies remainingKeys[0..91] into keys[6..97]. Starting at 6 places the copy right after
        // the last direct entry, so no slot is overwritten or left null; a null slot would make
        // ImmutableSet.copyOf throw.
        System.arraycopy(remainingKeys, 0, keys, 6, 92);
        // copyOf yields an ImmutableSet<Object>, and the raw cast to ImmutableSet<String> holds
        // because every element is a String. A repeated name would be stored once, which would
        // drop the set size below 98.
        ImmutableSet<String> viewModelKeys = (ImmutableSet) ImmutableSet.copyOf(keys);
        // Creates a new ViewModel builder on each call, given only the singleton and retained
        // components and not this activity component.
        ViewModelComponentBuilderImpl viewModelCBuilder = new ViewModelComponentBuilderImpl(singletonCImpl, activityRetainedCImpl);
        // Hands the name set and the builder to
        // factories.GeneratedFactories.internalFactoryFactory and returns its result unchanged.
        return factories.GeneratedFactories.internalFactoryFactory(viewModelKeys, viewModelCBuilder);
    }

    /**
     * Empty body, so no fields are set.
     */
    @Override
    public void inject() {
    }



    /**
     * AppLinkActivity has no injected fields.
     */
    @Override
    public void injectAppLinkActivity() {
    }
}
