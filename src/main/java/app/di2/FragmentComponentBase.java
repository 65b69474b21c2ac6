/*
 * Abstract base for the fragment-level component. It declares Hilt's component and entry-point
 * types together with a long list of app listener, callback and injector interfaces, and it gives
 * many of the no-argument void methods those interfaces declare a body here.
 * FragmentComponentImpl2 extends it, adds the fields and the overrides that take a fragment, and
 * sends view model factory requests to its activity component. Java merges identical signatures,
 * so one body here answers every interface that declares that exact method. None of these methods
 * is final, so a subclass can replace any of them.
 */
package app.di2;

/**
 * Being abstract, this class is never built directly; FragmentComponentImpl2 is the concrete
 * subclass, so any method an interface declares that is implemented neither here nor there stops
 * compilation.
 */
public abstract class FragmentComponentBase
        implements
        dagger.hilt.internal.GeneratedComponent,
        dagger.hilt.android.components.FragmentComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
        app.function.ComponentEntry,
        app.ads.splash.AdsCloseCallback,
        app.ads.splash.SplashFinishCallback,
        app.ads.splash.AdsReadyCallback,
        app.result.CouponCallback,
        navigation.ondemand.ActionCompleteListener,
        app.ondemand.ContinueListener,
        app.nornevia.NorneViaCloseListener,
        app.payment.PaymentFragmentCallback,
        app.appointment.navigation.OnlineAppointmentCallback,
        app.appointment.navigation.OnlineAppointmentNavigator,
        app.tabs.Refreshable,
        appointment.success.AppointmentSuccessListener,
        app.navigation.appointment.AppointmentDetailCallback,
        rescheduled.RescheduledHistoryListener,
        app.ui.AppointmentAction,
        app.ui.PagingRetry,
        appointment.payment.Refreshable,
        app.tabs.RetryListener,
        app.tabs.DismissListener,
        app.reschedule.RescheduleCallback,
        reschedule.RescheduleDismissListener,
        appointment.reschedule.RescheduleListener,
        ui.AppointmentSuccessListener,
        biometric2.FingerprintEnableListener,
        biometric2.BiometricDismissListener,
        app.doctor.nav.ActionListener,
        app.doctor.filter.DoctorSelectionCallback,
        injectpaging.DoctorPagingCallback_GeneratedInjector,
        injecthospital.DoctorFragmentCallback_GeneratedInjector,
        injectreview.Refreshable_GeneratedInjector,
        features.doctor.navigation.FilterResettable,
        ondemandreschedule.OnDemandRescheduleInjector,
        features.doctor.navigation.DoctorProfileCallback,
        app.ui.callbacks.Refreshable,
        app.ui.callbacks.Retryable,
        app.mellaza.FragmentInjector,
        di.PhotoFragment_GeneratedInjector,
        app.nav.home.HomeFragmentListener,
        ralvavio.ui.RalvaVioListener,
        app.chat2.VelnoRexListCallback,
        app.chat2.ChatListCallback,
        app.chat2.DiscoverChatListCallback,
        app.chat2.MyChannelCallback,
        app.nav.subscription.ReloadListener,
        app.nav.subscription.RefreshListener,
        app.nav.subscription.DismissListener,
        app.nav.subscription.ActionCallback,
        app.navigation.args.PackageListener,
        app.packages.Refreshable,
        packagelist.ClickCallback,
        app.nav.packages.ChooseFacilityRetryListener,
        app.nav.packages.HomeServiceDetailListener,
        app.nav.packages.HomeServiceDoctorPagingListener,
        app.nav.packages.PackageDetailCallback,
        app.nav.packages.PaymentActionListener,
        app.nav.packages.DismissListener,
        app.nav.home2.HomeGiftHistoryListener,
        app.nav.home2.GiftPurchaseListener,
        packages.PackageFragmentInjector,
        app.nav.home2.GiftActionListener,
        gifts.GiftSearchListener,
        app.tabs2.Refreshable,
        profileswitch.DismissCallback,
        profileswitch.ConfirmCallback,
        app.listeners.PageReadyListener,
        app.listeners.RetryListener,
        loginnav.LoginCallback,
        app.medicalrecord.nav.MedicalRecordDetailCallback,
        billing.BillingCallback,
        billing.BillingRefreshListener,
        app.complaint.ComplaintClickListener,
        app.tabs2.Closeable,
        tabinjection.CorporateCallback,
        app.history.RefreshListener,
        app.medicalrecord.observers.RetryListener,
        app.investigation.RefreshCallback,
        app.investigation.InvestigationListener,
        app.investigation.InvestigationRefreshListener,
        app.investigation.InvestigationCompletionListener,
        dev.quatavel.heal.features.medicalrecord.detail.tab.order.OrderFragment_GeneratedInjector,
        sybetro.SybeTroListener,
        prescription.PrescriptionActionListener,
        vitals.VitalsListener,
        app.nav.medicalrecord.MedicalRecordNavigator,
        medicalrecord.DateSheetDismissListener,
        mypackage.adapter.PackageCallback,
        app.nav.mypackage.Refreshable,
        app.nav.mypackage.Dismissible,
        app.nav.mypackage.Retryable,
        app.nav.mypackage.Closeable,
        app.listener2.RefreshCallback,
        ui.mypackage.SelectDateSheetListener,
        packages.PurchasePackageSuccessFragmentInjector,
        app.click.ClickCallback,
        app.news.Reloadable,
        app.nav.notification.Selectable,
        app.nav.notification.Cancelable,
        app.nav.notification.Closeable,
        app.nav.notification.Refreshable,
        app.nav.notification.Retryable,
        chat.redirect.ChatRedirectListener,
        app.onboarding2.OnBoardingNavigator,
        lifecycle.FinishCallback,
        app.callbacks3.CompletionCallback,
        pharmacy.delivery.PharmacyDeliveryListener,
        app.pharmacy.PharmacyNavigator,
        pharmacylisting.PharmacyFragmentInjector,
        app.callbacks2.DismissListener,
        app.events.Callback,
        app.pharmacy2.PharmacyActionListener,
        pharmacypickup.PharmacyPickupFragmentInjector,
        profile2.ProfileInjector,
        app.model.family.FamilyMemberDialogCallback,
        app.model.family.FamilyStepCallback,
        app.model.family.OnPhotoUploadListener,
        app.model.family.OnNextStepListener,
        app.profile.family.FamilyMemberRefreshListener,
        packagedetail.ServiceInfoFragmentInjector,
        packagedetail.SalePackageServiceDetailFragmentInjector,
        app.referral.RefereeCallback,
        app.purchase.PackageActionListener,
        app.purchase.Backable,
        app.navigation.PackageDetailListener,
        app.navigation.PackageFacilityListener,
        app.navigation.PackageFacilityRefreshListener,
        app.navigation.PackageFacilityDismissListener,
        app.nav.gift.GiftReceiverCancelListener,
        app.nav.gift.PackageGiftSelectListener,
        app.nav.gift.GiftDismissListener,
        app.nav.gift.GiftPackageActionCallback,
        app.navargs.FilterRefreshable,
        app.navargs.DoctorSelectionListener,
        app.navargs.ResultCallback,
        redirect.NotificationRedirectFragment_GeneratedInjector,
        ui.setting.SettingsListener,
        injection.NewNotificationFragment_GeneratedInjector,
        app.signup.listeners.SignUpActionCallback,
        app.signup.listeners.RetryCallback,
        torlavan.TorlaVanEntryPoint,
        app.callbacks.CartListener,
        app.callbacks.ErrorListener,
        app.callbacks.RefreshListener,
        signupverification.OtpVerificationForSignUpFragmentInjector,
        signupverification.OtpVerificationWithSendEmailFragmentInjector,
        app.otp.ResendListener,
        MinifiedFragmentInjectors,
        otpverification.OtpVerificationFragmentInjector,
        otpverification.EmailOtpVerificationFragmentInjector,
        injection.NotificationFragment_GeneratedInjector,
        injection.PublicNotificationFragment_GeneratedInjector,
        injection.NotificationCategoryFragment_GeneratedInjector,
        injection.NotificationErrorFragment_GeneratedInjector,
        injection.AddFamilyMemberDialogFragment_GeneratedInjector,
        profileinject.ProfileUpdateFragmentInjector,
        onlinereschedule.OnlineInPersonRescheduleInjector,
        packagedetail.PackageDetailFragmentInjector,
        packagedetail.PackageFacilityFragmentInjector,
        injection.AddFamilyMemberOneFragment_GeneratedInjector,
        injection.AddFamilyMemberFourFragment_GeneratedInjector,
        injection.AddFamilyMemberTwoFragment_GeneratedInjector,
        sliderinjection.SignUpSliderOneEntryPoint,
        sliderinjection.SignUpSliderTwoEntryPoint,
        sliderinjection.SignUpSliderThreeEntryPoint,
        introslider.IntroSliderPagerFragment_GeneratedInjector,
        onboarding.OnBoardingFragment_GeneratedInjector,
        ads.AdsFragment_GeneratedInjector,
        discharge.DischargeSummaryFragment_GeneratedInjector,
        prescription.PrescriptionFragment_GeneratedInjector,
        sybetro.SybeTroFragment_GeneratedInjector,
        vitals.VitalValueFragment_GeneratedInjector,
        complaint.ChiefComplaintFragment_GeneratedInjector,
        diagnosis.DiagnosisFragment_GeneratedInjector,
        app.nav.medicalrecord.MedicalRecordMainFragment_GeneratedInjector,
        app.otp.OtpActionListener,
        userguide.UserGuideListener,
        referralinject.FriendReferralFragmentInjector,
        referral.RefereeListFragmentInjector,
        injection.FragmentInjector {

    /*
     * The screens' Hilt bases inject through these no-argument methods, each under the name its
     * own interface gives it (several interfaces share a name). Those screens have no injected
     * fields, so each is a no-op, as the component's own minified methods are.
     */

    public void onAdsClosed() {
    }

    // Each empty method from here on returns at once and changes no state; this class declares no
    // fields for it to touch.
    public void onSplashFinished() {
    }

    // The no-argument onFragmentReady() is a different method from the
    // onFragmentReady(VelnoRexListFragment) and onFragmentReady(HomeServiceDoctorPagingFragment)
    // overloads in FragmentComponentImpl2; the argument list picks one at compile time, so a call
    // with no argument never reaches those injections.
    public void onFragmentReady() {
    }

    public void onCouponApplied() {
    }

    public void onDone() {
    }

    public void onContinue() {
    }

    public void onClose() {
    }

    public void onRetry() {
    }

    public void onComplete() {
    }

    // navigateBack(), onNavigateBack() and goBack() are three distinct signatures; an interface
    // that declares one is answered only by that body, so changing one leaves the other two as
    // they are.
    public void navigateBack() {
    }

    // onRefresh(), refresh(), reload(), onReload() and load() likewise stay separate; each of the
    // several Refreshable- and Reload-named interfaces binds only to a name it declares itself.
    public void onRefresh() {
    }

    public void onSearch() {
    }

    public void onAction() {
    }

    public void onRescheduled() {
    }

    public void refresh() {
    }

    public void onDismiss() {
    }

    public void onConfirm() {
    }

    public void onReschedule() {
    }

    public void onSuccessDone() {
    }

    // The inject methods in this class take no fragment argument, so unlike
    // FragmentComponentImpl2's injectHomeFragment(HomeFragment), which assigns provider values to
    // the fragment's fields, they have no object to write into.
    public void injectPinEnableFragment() {
    }

    public void onSelectionChanged() {
    }

    public void injectReviewFragment() {
    }

    public void reset() {
    }

    public void injectOnDemandRescheduleFragment() {
    }

    public void onCallback() {
    }

    public void injectPhotoFragment() {
    }

    public void onCallCompleted() {
    }

    public void onReload() {
    }

    public void run() {
    }

    public void onUpdate() {
    }

    public void onClicked() {
    }

    public void onNavigateBack() {
    }

    public void onPurchase() {
    }

    public void injectPackageFragment() {
    }

    public void perform() {
    }

    public void onPageReady() {
    }

    public void onLoginReady() {
    }

    public void onBillingAction() {
    }

    public void onComplaintClick() {
    }

    public void close() {
    }

    public void load() {
    }

    public void onInvestigationSelected() {
    }

    public void onCompleted() {
    }

    public void injectOrderFragment() {
    }

    public void onSybeTroSelected() {
    }

    public void onActionPerformed() {
    }

    public void onDateSheetDismissed() {
    }

    public void injectMyPackageFragment() {
    }

    // dismiss(), onDismiss(), onDialogDismissed(), onSheetDismiss() and onDateSheetDismissed() are
    // also distinct; the many dismiss-related interfaces in the list share a body only where they
    // share the exact name.
    public void dismiss() {
    }

    // retry() and onRetry() follow the same rule: each retry-related interface in the list is
    // served only by the one of these two names that it declares.
    public void retry() {
    }

    public void onSheetDismiss() {
    }

    public void injectPurchasePackageSuccessFragment() {
    }

    public void reload() {
    }

    public void onSelect() {
    }

    public void onCancel() {
    }

    public void redirect() {
    }

    public void navigateToNext() {
    }

    public void onFinish() {
    }

    public void onDeliverySelected() {
    }

    public void injectPharmacyFragment() {
    }

    public void onTriggered() {
    }

    public void onPharmacyAction() {
    }

    public void injectPharmacyPickupFragment() {
    }

    public void onDialogDismissed() {
    }

    public void onStepCompleted() {
    }

    public void onPhotoUploaded() {
    }

    public void onNextStep() {
    }

    public void injectServiceInfoFragment() {
    }

    public void injectBelmeDexServiceDetailFragment() {
    }

    public void confirm() {
    }

    public void goBack() {
    }

    // cancel() and onCancel() are separate methods, so an edit to one does not change what callers
    // of the other get.
    public void cancel() {
    }

    public void select() {
    }

    public void onFilterApplied() {
    }

    public void onResult() {
    }

    public void injectNotificationRedirectFragment() {
    }

    public void onSettingsChanged() {
    }

    public void injectNewNotificationFragment() {
    }

    public void onSignUpAction() {
    }

    public void onCartChanged() {
    }

    public void onError() {
    }

    public void injectOtpVerificationForSignUpFragment() {
    }

    public void injectOtpVerificationWithSendEmailFragment() {
    }

    public void onResendOtp() {
    }

    public void injectOtpVerificationFragment() {
    }

    public void injectEmailOtpVerificationFragment() {
    }

    public void injectNotificationFragment() {
    }

    public void injectPublicNotificationFragment() {
    }

    public void injectNotificationCategoryFragment() {
    }

    public void injectNotificationErrorFragment() {
    }

    public void injectAddFamilyMemberDialogFragment() {
    }

    public void injectProfileUpdateFragment() {
    }

    public void injectOnlineInPersonRescheduleFragment() {
    }

    public void injectPackageDetailFragment() {
    }

    public void injectPackageFacilityFragment() {
    }

    public void onUserGuideReady() {
    }

    public void injectFriendReferralFragment() {
    }

    public void injectRefereeListFragment() {
    }

    public void injectFamilyMemberProfileFragment() {
    }

    public void injectAddFamilyMemberOneFragment() {
    }

    public void injectAddFamilyMemberFourFragment() {
    }

    public void injectAddFamilyMemberTwoFragment() {
    }

    public void injectSignUpSliderOneFragment() {
    }

    public void injectSignUpSliderTwoFragment() {
    }

    public void injectSignUpSliderThreeFragment() {
    }

    public void injectIntroSliderPagerFragment() {
    }

    public void injectOnBoardingFragment() {
    }

    public void injectAdsFragment() {
    }

    public void injectDischargeSummaryFragment() {
    }

    public void injectPrescriptionFragment() {
    }

    public void injectSybeTroFragment() {
    }

    public void injectVitalValueFragment() {
    }

    public void injectChiefComplaintFragment() {
    }

    public void injectDiagnosisFragment() {
    }

    public void injectMedicalRecordMainFragment() {
    }

    // onResend() and onResendOtp() are separate no-argument methods; an interface declaring one is
    // not served by the other.
    public void onResend() {
    }

    public void injectProfileFragment() {
    }

    public void injectTorlaVanFragment() {
    }
}
