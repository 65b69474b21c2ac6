/*
 * Builds every view model for one view-model scope, each with its graph of use cases, repositories
 * and network and cache data sources assembled from the shared singleton component. The
 * constructor creates one SwitchingProvider per view model, with ids 0 to 97.
 * getHiltViewModelMapByName exposes those providers keyed by fully qualified class name, and
 * SwitchingProvider.get switches on its id to construct the matching class. The static factories
 * build use cases, each passing its own trailing number to a shared use-case class, and the
 * instance methods build repositories. None of these methods caches, so shared state reaches a
 * view model only through the singleton component or the one saved-state handle.
 */
package app.di2;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.common.DispatcherProvider;

import appointmentapi.AppointmentService;


import app.appointment.params.AppointmentUseCase;

import adsapi.AdsService;

import authapi.AuthService;

import auth.AuthNetworkDispatchUseCase;
import auth.AuthRepositoryCodeUseCase;
import auth.AuthNetworkCodeUseCase;

import app.ui.common.BaseViewModel;

import chatapi.FirestoreChatService;



import chat.ChatRepositoryImpl2;

import app.chat.usecase.ChatRepositoryUseCase;

import com.google.common.collect.ImmutableMap;

import cache.CacheProvider;

import settings.UserFlagUseCase;

import couponapi.CouponService;

import coupon.domain.CouponUseCase;

import dev.quatavel.heal.NavHostViewModel;
import dev.quatavel.heal.cache.appointment.datasource_impl.AppointmentCacheDataSourceImpl;
import dev.quatavel.heal.cache.config.UserGeneralDataProviderImpl;
import dev.quatavel.heal.cache.doctor.datasourceImpl.DoctorCacheDataSourceImpl;
import dev.quatavel.heal.cache.findhospital.datasource_impl.FindHospitalCacheDataSourceImpl;
import dev.quatavel.heal.cache.firestorechat.datasource_impl.ChatInfoCacheDataSourceImpl;
import dev.quatavel.heal.cache.notification.datasource_impl.NotificationCacheDataSourceImpl;
import dev.quatavel.heal.cache.pharmacy.datasource_impl.PharmacyCacheDataSourceImpl;
import dev.quatavel.heal.cache.profile.datasourceimpl.FamilyMemberCacheDataSourceImpl;
import dev.quatavel.heal.data.ads.repository_impl.AdsRepositoryImpl;
import dev.quatavel.heal.data.appointment.repository_impl.AppointmentRepositoryImpl;
import dev.quatavel.heal.data.authentication.AuthRepositoryImpl;
import dev.quatavel.heal.data.coupon.repository_impl.CouponRepositoryImpl;
import dev.quatavel.heal.data.doctor.repository_impl.DoctorRepositoryImpl;
import dev.quatavel.heal.data.firestorechat.repository_impl.ChatRepositoryImpl;
import dev.quatavel.heal.data.general.repositoryimpl.GeneralRepositoryImpl;
import dev.quatavel.heal.data.language.LanguageRepositoryImpl;
import dev.quatavel.heal.data.medicalrecord.repository_impl.MedicalRecordRepositoryImpl;
import dev.quatavel.heal.data.onboarding.repositioryimpl.OnBoardingRepositoryImpl;
import dev.quatavel.heal.data.payment.repositoryimpl.PaymentRepositoryImpl;
import dev.quatavel.heal.data.pharmacy.repository_impl.PharmacyRepositoryImpl;
import dev.quatavel.heal.data.profile.repository_impl.ProfileRepositoryImpl;
import dev.quatavel.heal.data.belmedex.repository_impl.BelmeDexRepositoryImpl;
import dev.quatavel.heal.data.signup.SignUpRepositoryImpl;
import dev.quatavel.heal.domain.appointment.usecase.NotifyDoctorMissedCall;
import dev.quatavel.heal.domain.appointment.usecase.NotifyPatientMissedCall;
import dev.quatavel.heal.domain.appointment.usecase.RejectCall;
import dev.quatavel.heal.domain.config.AcceptSpTermsAndConditions;
import dev.quatavel.heal.domain.config.AcceptTermsAndConditions;
import dev.quatavel.heal.domain.config.SetOnlineInPersonShowedDialogFlag;
import dev.quatavel.heal.domain.config.SetSpShowedDialogFlag;
import dev.quatavel.heal.domain.firestorechat.usecase.CancelChatQueue;
import dev.quatavel.heal.domain.firestorechat.usecase.NotifyVelnoRex;
import dev.quatavel.heal.domain.firestorechat.usecase.NotifySupportChat;
import dev.quatavel.heal.domain.firestorechat.usecase.SendEndChatRoomRequest;
import dev.quatavel.heal.domain.firestorechat.usecase.UpdateChatQueue;
import dev.quatavel.heal.domain.general.usecase.ClearAppData;
import dev.quatavel.heal.domain.general.usecase.ClearAppDataFor401;
import dev.quatavel.heal.domain.general.usecase.ClearCurrentChatQueue;
import dev.quatavel.heal.domain.general.usecase.DeletePushyToken;
import dev.quatavel.heal.domain.general.usecase.GetFirebaseCredential;
import dev.quatavel.heal.domain.general.usecase.SetChatStarted;
import dev.quatavel.heal.domain.general.usecase.SetHasToBuyPackage;
import dev.quatavel.heal.domain.general.usecase.SetPinNumber;
import dev.quatavel.heal.domain.general.usecase.UpdateCurrentChatQueue;
import dev.quatavel.heal.domain.language.usecase.UpdateLocale;
import dev.quatavel.heal.domain.payment.usecase.CreatePayment;
import dev.quatavel.heal.domain.payment.usecase.CreatePaymentForPackage;
import dev.quatavel.heal.domain.payment.usecase.CreatePaymentForSubscription;
import dev.quatavel.heal.domain.pharmacy.usecase.SetPharmacyShowedDialogFlag;
import dev.quatavel.heal.domain.profile.usecase.GetFamilyMemberFromNetwork;
import dev.quatavel.heal.domain.profile.usecase.UpdateFamilyMemberDetail;
import dev.quatavel.heal.domain.profile.usecase.UpdateProfile;
import dev.quatavel.heal.features.CommonViewModel;
import dev.quatavel.heal.features.FamilyChatDeleteImpl;
import dev.quatavel.heal.features.advertisement.AdsSplashScreenViewModel;
import dev.quatavel.heal.features.applycoupon.ApplyCouponViewModel;
import dev.quatavel.heal.features.appointment.create.ondemand.OnDemandViewModel;
import dev.quatavel.heal.features.appointment.create.ondemand.choosetype.OnDemandTypeViewModel;
import dev.quatavel.heal.features.appointment.create.ondemand.nornevia.NorneViaViewModel;
import dev.quatavel.heal.features.appointment.create.ondemand.paymentselection.PaymentMethodForOnDemandViewModel;
import dev.quatavel.heal.features.appointment.create.onlineinperson.OnlineAppointmentViewModel;
import dev.quatavel.heal.features.appointment.create.onlineinperson.paymentselection.AppointmentPaymentMethodViewModel;
import dev.quatavel.heal.features.appointment.create.onlineinperson.paymentsuccess.AppointmentPaymentSuccessViewModel;
import dev.quatavel.heal.features.appointment.detail.AppointmentDetailViewModel;
import dev.quatavel.heal.features.appointment.detail.rescheduledhistory.RescheduledHistoryViewModel;
import dev.quatavel.heal.features.appointment.listing.AppointmentSearchViewModel;
import dev.quatavel.heal.features.appointment.listing.tabs.CancelledAppointmentViewModel;
import dev.quatavel.heal.features.appointment.listing.tabs.CompletedAppointmentViewModel;
import dev.quatavel.heal.features.appointment.listing.tabs.UpcomingAppointmentViewModel;
import dev.quatavel.heal.features.appointment.reschedule.ondemand.OnDemandRescheduleViewModel;
import dev.quatavel.heal.features.appointment.reschedule.onlineinperson.OnlineInPersonRescheduleViewModel;
import dev.quatavel.heal.features.appointment.rescheduled.RescheduledAppointmentViewModel;
import dev.quatavel.heal.features.appointment.success.AppointmentSuccessViewModel;
import dev.quatavel.heal.features.biometric.PinEnableViewModel;
import dev.quatavel.heal.features.doctor.doctorprofile.DoctorProfileViewModel;
import dev.quatavel.heal.features.doctor.filter.DoctorFilterViewModel;
import dev.quatavel.heal.features.doctor.paging.DoctorPagingViewModel;
import dev.quatavel.heal.features.doctor.review.ReviewViewModel;
import dev.quatavel.heal.features.findhospitalclinic.doctor.HospitalDoctorViewModel;
import dev.quatavel.heal.features.findhospitalclinic.hospital.tab.FindHospitalViewModel;
import dev.quatavel.heal.features.firestorechat.chatwithpractitioner.ChatWithPractitionerViewModel;
import dev.quatavel.heal.features.firestorechat.chatwithspecialist.ChatWithSpecialistViewModel;
import dev.quatavel.heal.features.firestorechat.lifecycleaware.ChattingViewModel;
import dev.quatavel.heal.features.firestorechat.model.ChatMessageMapper;
import dev.quatavel.heal.features.firestorechat.photoview.PhotoViewModel;
import dev.quatavel.heal.features.home.HomeViewModel;
import dev.quatavel.heal.features.home.ralvavio.RalvaVioViewModel;
import dev.quatavel.heal.features.home.chatlist.ChatListViewModel;
import dev.quatavel.heal.features.home.chatlist.subscription.SubscriptionViewModel;
import dev.quatavel.heal.features.home.mycoupon.detail.MyCouponDetailViewModel;
import dev.quatavel.heal.features.home.mycoupon.list.MyCouponViewModel;
import dev.quatavel.heal.features.home.belmedex.PackageDetailViewModel;
import dev.quatavel.heal.features.home.belmedex.PackageFacilityViewModel;
import dev.quatavel.heal.features.home.belmedex.gift.GiftReceiverViewModel;
import dev.quatavel.heal.features.home.belmedex.gift.PackageGiftHistoryViewModel;
import dev.quatavel.heal.features.home.belmedex.gift.PackageGiftViewModel;
import dev.quatavel.heal.features.home.belmedex.gift.PurchaseGiftPackageViewModel;
import dev.quatavel.heal.features.home.slider.HealthAdsSliderViewModel;
import dev.quatavel.heal.features.home.switchprofile.SwitchProfileViewModel;
import dev.quatavel.heal.features.languagechange.LanguageChangeViewModel;
import dev.quatavel.heal.features.login.LoginViewModel;
import dev.quatavel.heal.features.medicalrecord.detail.MedicalRecordDetailViewModel;
import dev.quatavel.heal.features.medicalrecord.detail.tab.billing.BillingDetailViewModel;
import dev.quatavel.heal.features.medicalrecord.detail.tab.billing.BillingViewModel;
import dev.quatavel.heal.features.medicalrecord.detail.tab.dischargesummary.DischargeSummaryViewModel;
import dev.quatavel.heal.features.medicalrecord.detail.tab.investigation.InvestigationDetailViewModel;
import dev.quatavel.heal.features.medicalrecord.detail.tab.investigation.InvestigationViewModel;
import dev.quatavel.heal.features.medicalrecord.main.MedicalRecordMainViewModel;
import dev.quatavel.heal.features.medicalrecord.search.MedicalRecordSearchViewModel;
import dev.quatavel.heal.features.mypackage.MyPackageViewModel;
import dev.quatavel.heal.features.mypackage.detail.MyPackageDetailViewModel;
import dev.quatavel.heal.features.mypackage.detail.ServiceInfoViewModel;
import dev.quatavel.heal.features.mypackage.expire.ExpirePackageViewModel;
import dev.quatavel.heal.features.mypackage.search.MyPackageSearchViewModel;
import dev.quatavel.heal.features.news.NewsViewModel;
import dev.quatavel.heal.features.notification.common.NotificationSharedViewModel;
import dev.quatavel.heal.features.onboarding.OnBoardingViewModel;
import dev.quatavel.heal.features.onboarding.ads.AdsViewModel;
import dev.quatavel.heal.features.onboarding.introslider.IntroSliderViewModel;
import dev.quatavel.heal.features.payment.PaymentWebViewViewModel;
import dev.quatavel.heal.features.pharmacy.delivery.PharmacyDeliveryViewModel;
import dev.quatavel.heal.features.pharmacy.detail.PharmacyHistoryDetailViewModel;
import dev.quatavel.heal.features.pharmacy.listing.tab.delivered.DeliveredPharmacyViewModel;
import dev.quatavel.heal.features.pharmacy.listing.tab.history.PharmacyHistoryViewModel;
import dev.quatavel.heal.features.pharmacy.main.PharmacyMainViewModel;
import dev.quatavel.heal.features.pharmacy.pickup.PharmacyPickupViewModel;
import dev.quatavel.heal.features.profile.ProfileViewModel;
import dev.quatavel.heal.features.profile.delegate.ProfileDelegateImpl;
import dev.quatavel.heal.features.profile.familymember.AddFamilyMemberViewModel;
import dev.quatavel.heal.features.profile.familymember.familymemberprofile.FamilyMemberViewModel;
import dev.quatavel.heal.features.profile.profileedit.ProfileUpdateViewModel;
import dev.quatavel.heal.features.referral.FriendReferralViewModel;
import dev.quatavel.heal.features.referral.history.RefereeViewModel;
import dev.quatavel.heal.features.belmedex.PackageViewModel;
import dev.quatavel.heal.features.belmedex.servicedoctor.paging.ServiceDoctorFilterViewModel;
import dev.quatavel.heal.features.belmedex.servicedoctor.paging.ServiceDoctorPagingViewModel;
import dev.quatavel.heal.features.belmedex.servicedoctor.paging.ServiceDoctorProfileViewModel;
import dev.quatavel.heal.features.belmedex.tab.PackageChildViewModel;
import dev.quatavel.heal.features.setting.SettingViewModel;
import dev.quatavel.heal.features.setting.userguide.UserGuideViewModel;
import dev.quatavel.heal.features.signup.NewSignUpViewModel;
import dev.quatavel.heal.features.signup.SignUpViewModel;
import dev.quatavel.heal.features.signup.pre.TorlaVanViewModel;
import dev.quatavel.heal.features.signup.verification.OtpVerificationSharedViewModel;
import dev.quatavel.heal.features.verification.OtpVerificationViewModel;
import dev.quatavel.heal.network.ads.datasource_impl.AdsNetworkDataSourceImpl;
import dev.quatavel.heal.network.appointment.datasource_impl.AppointmentNetworkDataSourceImpl;
import dev.quatavel.heal.network.authentication.datasource_impl.AuthNetworkDataSourceImpl;
import dev.quatavel.heal.network.coupon.datasource_impl.CouponNetworkDataSourceImpl;
import dev.quatavel.heal.network.doctor.datasource_impl.DoctorNetworkDataSourceImpl;
import dev.quatavel.heal.network.firestorechat.datasource_impl.ChatNetworkDataSourceImpl;
import dev.quatavel.heal.network.medicalrecord.datasource_impl.MedicalRecordNetworkDataSourceImpl;
import dev.quatavel.heal.network.onboarding.datasourceimpl.OnBoardingNetworkDataSourceImpl;
import dev.quatavel.heal.network.payment.datasource_impl.PaymentNetworkDataSourceImpl;
import dev.quatavel.heal.network.pharmacy.datasource_impl.PharmacyNetworkDataSourceImpl;
import dev.quatavel.heal.network.profile.datasource_impl.ProfileNetworkDataSourceImpl;
import dev.quatavel.heal.network.belmedex.datasource_impl.BelmeDexNetworkDataSourceImpl;
import dev.quatavel.heal.network.signup.datasourceimpl.SignUpNetworkNetworkDataSourceImpl;
import dev.quatavel.heal.twilio.VideoCallViewModel;

import doctorapi.DoctorService;

import app.doctor.usecase.DoctorUseCase;


import app.mapper.EntityMapper;

import factories.GeneratedFactories;

import familymembercache.FamilyMemberEntityMapper;

import app.general.usecase.GeneralFlowUseCase;
import app.general.usecase.GeneralSuspendUseCase;

import hospitalapi.FindHospitalService;


import hospitaldata.FindHospitalRepository;

import mapper.FindHospitalMapper;

import java.util.Map;

import javax.inject.Provider;

import localizedmappers.LocalizedMapper;

import medicalrecordapi.MedicalRecordService;

import medicalrecordusecase.MedicalRecordUseCase;

import modelmappers.ModelMapper;

import converter.AppSettingsNavigator;


import notificationcache.NotificationEntityMapper;

import onboardingapi.OnBoardingService;

import paymentapi.PaymentService;

import payment2.PurchasePackageUseCase;
import payment2.AppointmentPaymentUseCase;

import pharmacyapi.PharmacyService;


import mapper.PharmacyMapper;

import pharmacy.domain.PharmacyUseCase;

import profile.usecase.FamilyMemberFlowUseCase;
import profile.usecase.ProfileRepositoryUseCase;

import app.usecase.RepositoryUseCase;

import app.mapper2.ResponseMapper;

import retrofit2.Retrofit;

import salepackageapi.BelmeDexService;

import belmedex.usecase.BelmeDexUseCase;

import signupapi.SignUpService;

import app.signup.SignUpFlowUseCase;


import userapi.UserService;

import app.coupon.mapping.CouponMapper;

/**
 * View-model scoped component: holds one provider per view model and builds each view model with its dependencies.
 */
public final class AppViewModelFactoryModule extends AppViewModelComponent {
    /**
     * Source of every shared dependency: the dispatchers, Retrofit, database, locale store, user
     * data store, error handler, event bus, session repository and the call and chat providers are
     * all read from it. Each SwitchingProvider receives this same object. Inside get(), therefore,
     * singleton, component.singleton and the static AppSingletonComponent accessors called with
     * singleton all reach one component.
     */
    public final AppSingletonComponent singleton;
    /**
     * The one handle given at construction. The field read in case 7 and savedStateHandleOf in
     * cases 18, 22, 33 and 88 both return it, so every view model built by one instance of this
     * class that takes a handle gets the same object.
     */
    public final SavedStateHandle savedStateHandle;
    /**
     * Each provider field is assigned once in the constructor with a fixed id and then published
     * in the name map. They are declared with the raw SwitchingProvider type, which lets the map
     * store them as Provider<ViewModel> through an unchecked conversion instead of a typed
     * provider per view model.
     */
    public SwitchingProvider addFamilyMemberViewModelProvider;
    public SwitchingProvider adsSplashScreenViewModelProvider;
    public SwitchingProvider adsViewModelProvider;
    public SwitchingProvider applyCouponViewModelProvider;
    public SwitchingProvider appointmentDetailViewModelProvider;
    public SwitchingProvider appointmentPaymentMethodViewModelProvider;
    public SwitchingProvider appointmentPaymentSuccessViewModelProvider;
    public SwitchingProvider appointmentSearchViewModelProvider;
    public SwitchingProvider appointmentSuccessViewModelProvider;
    public SwitchingProvider billingDetailViewModelProvider;
    public SwitchingProvider billingViewModelProvider;
    public SwitchingProvider ralvaVioViewModelProvider;
    public SwitchingProvider cancelledAppointmentViewModelProvider;
    public SwitchingProvider chatListViewModelProvider;
    public SwitchingProvider chatWithPractitionerViewModelProvider;
    public SwitchingProvider chatWithSpecialistViewModelProvider;
    public SwitchingProvider chattingViewModelProvider;
    public SwitchingProvider commonViewModelProvider;
    public SwitchingProvider completedAppointmentViewModelProvider;
    public SwitchingProvider deliveredPharmacyViewModelProvider;
    public SwitchingProvider dischargeSummaryViewModelProvider;
    public SwitchingProvider doctorFilterViewModelProvider;
    public SwitchingProvider doctorPagingViewModelProvider;
    public SwitchingProvider doctorProfileViewModelProvider;
    public SwitchingProvider expirePackageViewModelProvider;
    public SwitchingProvider familyMemberViewModelProvider;
    public SwitchingProvider findHospitalViewModelProvider;
    public SwitchingProvider friendReferralViewModelProvider;
    public SwitchingProvider giftReceiverViewModelProvider;
    public SwitchingProvider saleGiftReceiverViewModelProvider;
    public SwitchingProvider healthAdsSliderViewModelProvider;
    public SwitchingProvider norneViaViewModelProvider;
    public SwitchingProvider homeViewModelProvider;
    public SwitchingProvider hospitalDoctorViewModelProvider;
    public SwitchingProvider introSliderViewModelProvider;
    public SwitchingProvider investigationDetailViewModelProvider;
    public SwitchingProvider investigationViewModelProvider;
    public SwitchingProvider languageChangeViewModelProvider;
    public SwitchingProvider loginViewModelProvider;
    public SwitchingProvider medicalRecordDetailViewModelProvider;
    public SwitchingProvider medicalRecordMainViewModelProvider;
    public SwitchingProvider medicalRecordSearchViewModelProvider;
    public SwitchingProvider myCouponDetailViewModelProvider;
    public SwitchingProvider myCouponViewModelProvider;
    public SwitchingProvider myPackageDetailViewModelProvider;
    public SwitchingProvider myPackageSearchViewModelProvider;
    public SwitchingProvider myPackageViewModelProvider;
    public SwitchingProvider navHostViewModelProvider;
    public SwitchingProvider newSignUpViewModelProvider;
    public SwitchingProvider newsViewModelProvider;
    public SwitchingProvider notificationSharedViewModelProvider;
    public SwitchingProvider onBoardingViewModelProvider;
    public SwitchingProvider onDemandRescheduleViewModelProvider;
    public SwitchingProvider onDemandTypeViewModelProvider;
    public SwitchingProvider onDemandViewModelProvider;
    public SwitchingProvider onlineAppointmentViewModelProvider;
    public SwitchingProvider onlineInPersonRescheduleViewModelProvider;
    public SwitchingProvider otpVerificationSharedViewModelProvider;
    public SwitchingProvider otpVerificationViewModelProvider;
    public SwitchingProvider packageChildViewModelProvider;
    public SwitchingProvider packageDetailViewModelProvider;
    /**
     * The belmeDex* providers pair with the package* provider declared just above each one. The
     * package* ids build the class in home.belmedex (or home.belmedex.gift), and the belmeDex* ids
     * build the class of the same simple name in belmedex.detail (or belmedex.detail.gift).
     */
    public SwitchingProvider belmeDexDetailViewModelProvider;
    public SwitchingProvider packageFacilityViewModelProvider;
    public SwitchingProvider belmeDexFacilityViewModelProvider;
    public SwitchingProvider packageGiftHistoryViewModelProvider;
    public SwitchingProvider belmeDexGiftHistoryViewModelProvider;
    public SwitchingProvider packageGiftViewModelProvider;
    public SwitchingProvider belmeDexGiftViewModelProvider;
    public SwitchingProvider packageViewModelProvider;
    public SwitchingProvider paymentMethodForOnDemandViewModelProvider;
    public SwitchingProvider paymentWebViewViewModelProvider;
    public SwitchingProvider pharmacyDeliveryViewModelProvider;
    public SwitchingProvider pharmacyHistoryDetailViewModelProvider;
    public SwitchingProvider pharmacyHistoryViewModelProvider;
    public SwitchingProvider pharmacyMainViewModelProvider;
    public SwitchingProvider pharmacyPickupViewModelProvider;
    public SwitchingProvider photoViewModelProvider;
    public SwitchingProvider pinEnableViewModelProvider;
    public SwitchingProvider torlaVanViewModelProvider;
    public SwitchingProvider profileUpdateViewModelProvider;
    public SwitchingProvider profileViewModelProvider;
    public SwitchingProvider purchaseGiftPackageViewModelProvider;
    public SwitchingProvider salePurchaseGiftPackageViewModelProvider;
    public SwitchingProvider refereeViewModelProvider;
    public SwitchingProvider rescheduledAppointmentViewModelProvider;
    public SwitchingProvider rescheduledHistoryViewModelProvider;
    public SwitchingProvider reviewViewModelProvider;
    public SwitchingProvider serviceDoctorFilterViewModelProvider;
    public SwitchingProvider serviceDoctorPagingViewModelProvider;
    public SwitchingProvider serviceDoctorProfileViewModelProvider;
    public SwitchingProvider serviceInfoViewModelProvider;
    public SwitchingProvider settingViewModelProvider;
    public SwitchingProvider signUpViewModelProvider;
    public SwitchingProvider subscriptionViewModelProvider;
    public SwitchingProvider switchProfileViewModelProvider;
    public SwitchingProvider upcomingAppointmentViewModelProvider;
    public SwitchingProvider userGuideViewModelProvider;
    public SwitchingProvider videoCallViewModelProvider;

    /**
     * Stores the singleton component and the handle, then creates all 98 providers. Creating a
     * provider builds nothing: no repository, use case or view model exists until some provider's
     * get() runs, so constructing this class stays cheap even though each get() can build a large
     * graph.
     */
    public AppViewModelFactoryModule(AppSingletonComponent singleton,
                                     AppActivityRetainedComponent activityRetainedComponent,
                                     SavedStateHandle savedStateHandle) {
        this.singleton = singleton;
        this.savedStateHandle = savedStateHandle;
        // Ids start at 0 and rise by one, in the same order as the entries added in
        // getHiltViewModelMapByName, so counting map entries gives a key's id. Each number must
        // equal the case in SwitchingProvider.get that builds this field's class. get() casts
        // without checking, so a wrong number hands back a different view model class and the
        // error only shows where the caller uses it.
        addFamilyMemberViewModelProvider = new SwitchingProvider<>(singleton, this, 0);
        adsSplashScreenViewModelProvider = new SwitchingProvider<>(singleton, this, 1);
        adsViewModelProvider = new SwitchingProvider<>(singleton, this, 2);
        applyCouponViewModelProvider = new SwitchingProvider<>(singleton, this, 3);
        appointmentDetailViewModelProvider = new SwitchingProvider<>(singleton, this, 4);
        appointmentPaymentMethodViewModelProvider = new SwitchingProvider<>(singleton, this, 5);
        appointmentPaymentSuccessViewModelProvider = new SwitchingProvider<>(singleton, this, 6);
        appointmentSearchViewModelProvider = new SwitchingProvider<>(singleton, this, 7);
        appointmentSuccessViewModelProvider = new SwitchingProvider<>(singleton, this, 8);
        billingDetailViewModelProvider = new SwitchingProvider<>(singleton, this, 9);
        billingViewModelProvider = new SwitchingProvider<>(singleton, this, 10);
        ralvaVioViewModelProvider = new SwitchingProvider<>(singleton, this, 11);
        cancelledAppointmentViewModelProvider = new SwitchingProvider<>(singleton, this, 12);
        chatListViewModelProvider = new SwitchingProvider<>(singleton, this, 13);
        chatWithPractitionerViewModelProvider = new SwitchingProvider<>(singleton, this, 14);
        chatWithSpecialistViewModelProvider = new SwitchingProvider<>(singleton, this, 15);
        chattingViewModelProvider = new SwitchingProvider<>(singleton, this, 16);
        commonViewModelProvider = new SwitchingProvider<>(singleton, this, 17);
        completedAppointmentViewModelProvider = new SwitchingProvider<>(singleton, this, 18);
        deliveredPharmacyViewModelProvider = new SwitchingProvider<>(singleton, this, 19);
        dischargeSummaryViewModelProvider = new SwitchingProvider<>(singleton, this, 20);
        doctorFilterViewModelProvider = new SwitchingProvider<>(singleton, this, 21);
        doctorPagingViewModelProvider = new SwitchingProvider<>(singleton, this, 22);
        doctorProfileViewModelProvider = new SwitchingProvider<>(singleton, this, 23);
        expirePackageViewModelProvider = new SwitchingProvider<>(singleton, this, 24);
        familyMemberViewModelProvider = new SwitchingProvider<>(singleton, this, 25);
        findHospitalViewModelProvider = new SwitchingProvider<>(singleton, this, 26);
        friendReferralViewModelProvider = new SwitchingProvider<>(singleton, this, 27);
        giftReceiverViewModelProvider = new SwitchingProvider<>(singleton, this, 28);
        // Id 29 builds the GiftReceiverViewModel in the belmedex.detail.gift package. Id 28
        // builds the one in home.belmedex.gift. The sale* fields below follow the same split
        // for the other package-detail and gift screens.
        saleGiftReceiverViewModelProvider = new SwitchingProvider<>(singleton, this, 29);
        healthAdsSliderViewModelProvider = new SwitchingProvider<>(singleton, this, 30);
        norneViaViewModelProvider = new SwitchingProvider<>(singleton, this, 31);
        homeViewModelProvider = new SwitchingProvider<>(singleton, this, 32);
        hospitalDoctorViewModelProvider = new SwitchingProvider<>(singleton, this, 33);
        introSliderViewModelProvider = new SwitchingProvider<>(singleton, this, 34);
        investigationDetailViewModelProvider = new SwitchingProvider<>(singleton, this, 35);
        investigationViewModelProvider = new SwitchingProvider<>(singleton, this, 36);
        languageChangeViewModelProvider = new SwitchingProvider<>(singleton, this, 37);
        loginViewModelProvider = new SwitchingProvider<>(singleton, this, 38);
        medicalRecordDetailViewModelProvider = new SwitchingProvider<>(singleton, this, 39);
        medicalRecordMainViewModelProvider = new SwitchingProvider<>(singleton, this, 40);
        medicalRecordSearchViewModelProvider = new SwitchingProvider<>(singleton, this, 41);
        myCouponDetailViewModelProvider = new SwitchingProvider<>(singleton, this, 42);
        myCouponViewModelProvider = new SwitchingProvider<>(singleton, this, 43);
        myPackageDetailViewModelProvider = new SwitchingProvider<>(singleton, this, 44);
        myPackageSearchViewModelProvider = new SwitchingProvider<>(singleton, this, 45);
        myPackageViewModelProvider = new SwitchingProvider<>(singleton, this, 46);
        navHostViewModelProvider = new SwitchingProvider<>(singleton, this, 47);
        newSignUpViewModelProvider = new SwitchingProvider<>(singleton, this, 48);
        newsViewModelProvider = new SwitchingProvider<>(singleton, this, 49);
        notificationSharedViewModelProvider = new SwitchingProvider<>(singleton, this, 50);
        onBoardingViewModelProvider = new SwitchingProvider<>(singleton, this, 51);
        onDemandRescheduleViewModelProvider = new SwitchingProvider<>(singleton, this, 52);
        onDemandTypeViewModelProvider = new SwitchingProvider<>(singleton, this, 53);
        onDemandViewModelProvider = new SwitchingProvider<>(singleton, this, 54);
        onlineAppointmentViewModelProvider = new SwitchingProvider<>(singleton, this, 55);
        onlineInPersonRescheduleViewModelProvider = new SwitchingProvider<>(singleton, this, 56);
        otpVerificationSharedViewModelProvider = new SwitchingProvider<>(singleton, this, 57);
        otpVerificationViewModelProvider = new SwitchingProvider<>(singleton, this, 58);
        packageChildViewModelProvider = new SwitchingProvider<>(singleton, this, 59);
        packageDetailViewModelProvider = new SwitchingProvider<>(singleton, this, 60);
        belmeDexDetailViewModelProvider = new SwitchingProvider<>(singleton, this, 61);
        packageFacilityViewModelProvider = new SwitchingProvider<>(singleton, this, 62);
        belmeDexFacilityViewModelProvider = new SwitchingProvider<>(singleton, this, 63);
        packageGiftHistoryViewModelProvider = new SwitchingProvider<>(singleton, this, 64);
        belmeDexGiftHistoryViewModelProvider = new SwitchingProvider<>(singleton, this, 65);
        packageGiftViewModelProvider = new SwitchingProvider<>(singleton, this, 66);
        belmeDexGiftViewModelProvider = new SwitchingProvider<>(singleton, this, 67);
        packageViewModelProvider = new SwitchingProvider<>(singleton, this, 68);
        paymentMethodForOnDemandViewModelProvider = new SwitchingProvider<>(singleton, this, 69);
        paymentWebViewViewModelProvider = new SwitchingProvider<>(singleton, this, 70);
        pharmacyDeliveryViewModelProvider = new SwitchingProvider<>(singleton, this, 71);
        pharmacyHistoryDetailViewModelProvider = new SwitchingProvider<>(singleton, this, 72);
        pharmacyHistoryViewModelProvider = new SwitchingProvider<>(singleton, this, 73);
        pharmacyMainViewModelProvider = new SwitchingProvider<>(singleton, this, 74);
        pharmacyPickupViewModelProvider = new SwitchingProvider<>(singleton, this, 75);
        photoViewModelProvider = new SwitchingProvider<>(singleton, this, 76);
        pinEnableViewModelProvider = new SwitchingProvider<>(singleton, this, 77);
        torlaVanViewModelProvider = new SwitchingProvider<>(singleton, this, 78);
        profileUpdateViewModelProvider = new SwitchingProvider<>(singleton, this, 79);
        profileViewModelProvider = new SwitchingProvider<>(singleton, this, 80);
        purchaseGiftPackageViewModelProvider = new SwitchingProvider<>(singleton, this, 81);
        salePurchaseGiftPackageViewModelProvider = new SwitchingProvider<>(singleton, this, 82);
        refereeViewModelProvider = new SwitchingProvider<>(singleton, this, 83);
        rescheduledAppointmentViewModelProvider = new SwitchingProvider<>(singleton, this, 84);
        rescheduledHistoryViewModelProvider = new SwitchingProvider<>(singleton, this, 85);
        reviewViewModelProvider = new SwitchingProvider<>(singleton, this, 86);
        serviceDoctorFilterViewModelProvider = new SwitchingProvider<>(singleton, this, 87);
        serviceDoctorPagingViewModelProvider = new SwitchingProvider<>(singleton, this, 88);
        serviceDoctorProfileViewModelProvider = new SwitchingProvider<>(singleton, this, 89);
        serviceInfoViewModelProvider = new SwitchingProvider<>(singleton, this, 90);
        settingViewModelProvider = new SwitchingProvider<>(singleton, this, 91);
        signUpViewModelProvider = new SwitchingProvider<>(singleton, this, 92);
        subscriptionViewModelProvider = new SwitchingProvider<>(singleton, this, 93);
        switchProfileViewModelProvider = new SwitchingProvider<>(singleton, this, 94);
        upcomingAppointmentViewModelProvider = new SwitchingProvider<>(singleton, this, 95);
        userGuideViewModelProvider = new SwitchingProvider<>(singleton, this, 96);
        // Last id, making 98 providers in all. getHiltViewModelMapByName sizes its builder for 98,
        // and get() throws AssertionError for any id outside 0 to 97.
        videoCallViewModelProvider = new SwitchingProvider<>(singleton, this, 97);
    }

    /**
     * Across this class MedicalRecordUseCase takes each number from 0 to 9 exactly once. Named
     * factories use 1 (here), 5, 6, 7, 8 and 9, and ids 9 and 10 build 0, 2, 3 and 4 inline. This
     * number 1 is the third argument of InvestigationDetailViewModel (id 35). Every
     * MedicalRecordUseCase gets its own medicalRecordRepository(), so the two use cases of id 35
     * do not share a repository.
     */
    public static MedicalRecordUseCase investigationFileUseCase(AppViewModelFactoryModule component) {
        return new MedicalRecordUseCase(component.singleton.dispatchersProvider.get(), component.medicalRecordRepository(), 1);
    }

    /**
     * PharmacyUseCase numbers here also cover 0 to 5 once each: 4 here, 1 for pickup, 2 for
     * delivery, 3 for city, 0 for township and 5 for history detail. This one goes only to
     * PharmacyMainViewModel (id 74), as its first argument.
     */
    public static PharmacyUseCase pharmacyMainUseCase(AppViewModelFactoryModule component) {
        return new PharmacyUseCase(component.singleton.dispatchersProvider.get(), component.pharmacyRepository(), 4);
    }

    /**
     * Number 5, the only use case given to InvestigationViewModel (id 36). It is a separate object
     * from the numbers 6 and 1 that id 35 receives, although the three share a class.
     */
    public static MedicalRecordUseCase investigationListUseCase(AppViewModelFactoryModule component) {
        return new MedicalRecordUseCase(component.singleton.dispatchersProvider.get(), component.medicalRecordRepository(), 5);
    }

    /**
     * Number 3 on UserFlagUseCase. The navHost, sp-dialog and online-in-person dialog factories use
     * 2, 1 and 0.
     */
    public static UserFlagUseCase pharmacyDialogFlagUseCase(AppViewModelFactoryModule component) {
        // Used only by PharmacyMainViewModel (id 74). The 1 and 0 variants each serve two screens
        // (ids 52 and 54, ids 55 and 56), and 2 serves NavHostViewModel (id 47).
        return new UserFlagUseCase(component.singleton.dispatchersProvider.get(), component.configRepository(), 3);
    }

    /**
     * Wraps a new LanguageRepositoryImpl over singleton.localeStore() in the generic
     * RepositoryUseCase, which takes no number. UserGuideViewModel (id 96) is its only consumer.
     * The same class also wraps payment, ads and onboarding repositories in other factories, so
     * the repository passed in is the only thing that tells these uses apart.
     */
    public static RepositoryUseCase languageUseCase(AppViewModelFactoryModule component) {
        return new RepositoryUseCase(component.singleton.dispatchersProvider.get(),
                new LanguageRepositoryImpl(component.singleton.localeStore()));
    }

    /**
     * The current locale, read through a new LanguageRepositoryImpl over the locale store.
     */
    public static usecase.GetCurrentLocaleUseCase currentLocaleUseCase(AppViewModelFactoryModule component) {
        // Consumed by LanguageChangeViewModel (id 37) and NewsViewModel (id 49). Each call creates
        // its own LanguageRepositoryImpl, separate from the one updateLocale builds for the same
        // view model.
        return new usecase.GetCurrentLocaleUseCase(component.singleton.dispatchersProvider.get(),
                new LanguageRepositoryImpl(component.singleton.localeStore()));
    }

    /**
     * Paired with pharmacyDialogFlagUseCase in PharmacyMainViewModel (id 74). Each gets its own
     * CacheProvider, and both repositories read through a data provider created from the
     * application context.
     */
    public static SetPharmacyShowedDialogFlag setPharmacyShowedDialogFlag(AppViewModelFactoryModule component) {
        return new SetPharmacyShowedDialogFlag(component.singleton.dispatchersProvider.get(), component.configRepository());
    }

    /**
     * Writer paired with currentLocaleUseCase in LanguageChangeViewModel (id 37). The reader and
     * the writer get separate LanguageRepositoryImpl objects over singleton.localeStore(), so any
     * value they share passes through that store rather than through a common repository instance.
     */
    public static UpdateLocale updateLocale(AppViewModelFactoryModule component) {
        return new UpdateLocale(component.singleton.dispatchersProvider.get(),
                new LanguageRepositoryImpl(component.singleton.localeStore()));
    }

    /**
     * Number 1, for PharmacyPickupViewModel (id 75) only. Its repository holds two PharmacyService
     * objects, one for each data source, as pharmacyRepository() shows.
     */
    public static PharmacyUseCase pharmacyPickupUseCase(AppViewModelFactoryModule component) {
        return new PharmacyUseCase(component.singleton.dispatchersProvider.get(), component.pharmacyRepository(), 1);
    }

    /**
     * Number 1 on AuthNetworkDispatchUseCase. loginCodeUseCase, otpAuthUseCase, authTokenUseCase and
     * navHostAuthUseCase use 2, 3, 4 and 0. Both LoginViewModel and OtpVerificationViewModel get
     * this number-1 variant.
     */
    public static AuthNetworkDispatchUseCase loginUseCase(AppViewModelFactoryModule component) {
        // authRepository() builds a new AuthService, network data source and repository on each
        // call. LoginViewModel therefore holds two independent auth repositories, one from this
        // factory and one from loginCodeUseCase.
        return new AuthNetworkDispatchUseCase(component.singleton.dispatchersProvider.get(), component.authRepository(), 1);
    }

    /**
     * Number 5 on GeneralSuspendUseCase in the dispatchers-first order, for PhotoViewModel (id
     * 76). No other factory or inline call uses 5.
     */
    public static GeneralSuspendUseCase photoUseCase(AppViewModelFactoryModule component) {
        return new GeneralSuspendUseCase(component.singleton.dispatchersProvider.get(), component.generalRepository(), 5);
    }

    /**
     * Number 2, the second auth use case of LoginViewModel (id 38). It differs from loginUseCase
     * only in its number, and both share a type, so swapping them at the call site would still
     * compile.
     */
    public static AuthNetworkDispatchUseCase loginCodeUseCase(AppViewModelFactoryModule component) {
        return new AuthNetworkDispatchUseCase(component.singleton.dispatchersProvider.get(), component.authRepository(), 2);
    }

    /**
     * Writer paired with pinEnableUseCase in PinEnableViewModel (id 77). Each wraps its own
     * generalRepository(), and each of those builds its own notification cache data source over
     * the singleton database.
     */
    public static SetPinNumber setPinNumber(AppViewModelFactoryModule component) {
        return new SetPinNumber(component.singleton.dispatchersProvider.get(), component.generalRepository());
    }

    /**
     * Number 8, for MedicalRecordDetailViewModel (id 39), which also takes the analytics logger
     * before the error handler.
     */
    public static MedicalRecordUseCase medicalRecordDetailUseCase(AppViewModelFactoryModule component) {
        return new MedicalRecordUseCase(component.singleton.dispatchersProvider.get(), component.medicalRecordRepository(), 8);
    }

    /**
     * Number 1 on GeneralFlowUseCase. The numbered factories use 0 (chatQueueStateUseCase), 1
     * (here) and 2 (chatStartedStateUseCase). familyChatDelete builds one with the repository
     * first and no number. This one goes only to PinEnableViewModel (id 77).
     */
    public static GeneralFlowUseCase pinEnableUseCase(AppViewModelFactoryModule component) {
        return new GeneralFlowUseCase(component.singleton.dispatchersProvider.get(), component.generalRepository(), 1);
    }

    /**
     * Number 7, for MedicalRecordMainViewModel (id 40), which takes the analytics logger second
     * and the error handler third.
     */
    public static MedicalRecordUseCase medicalRecordMainUseCase(AppViewModelFactoryModule component) {
        return new MedicalRecordUseCase(component.singleton.dispatchersProvider.get(), component.medicalRecordRepository(), 7);
    }

    /**
     * Takes the repository before the dispatchers, unlike most GeneralSuspendUseCase factories here. That
     * argument order selects a different constructor overload of GeneralSuspendUseCase. Swapping the
     * first two arguments would call the other overload rather than give an equivalent object.
     */
    public static GeneralSuspendUseCase torlaVanGeneralUseCase(AppViewModelFactoryModule component) {
        // The repository-first GeneralSuspendUseCase calls in this class use 0, 1, 2, 3, 4, 9, 11
        // and 17. The dispatchers-first calls use 5, 6, 7, 10, 12, 13, 15, 16, 18 and 19. No
        // number appears in both orders, and 8 and 14 appear in neither. This is repository-first
        // 1, used only by TorlaVanViewModel (id 78).
        return new GeneralSuspendUseCase(component.generalRepository(), component.singleton.dispatchersProvider.get(), 1);
    }

    /**
     * Number 9, for MedicalRecordSearchViewModel (id 41) only.
     */
    public static MedicalRecordUseCase medicalRecordSearchUseCase(AppViewModelFactoryModule component) {
        return new MedicalRecordUseCase(component.singleton.dispatchersProvider.get(), component.medicalRecordRepository(), 9);
    }

    /**
     * Profile writer for ProfileUpdateViewModel (id 79). Its profileRepository() is a separate
     * object from the one behind profileDetailUseCase and the three inside the delegate passed to
     * the same view model.
     */
    public static UpdateProfile updateProfile(AppViewModelFactoryModule component) {
        return new UpdateProfile(component.singleton.dispatchersProvider.get(), component.profileRepository());
    }

    /**
     * CouponUseCase numbers in this class are 0 here for MyCouponDetailViewModel (id 42), 2 in
     * couponListUseCase, and 1 and 3 built inline for ApplyCouponViewModel (id 3). Each sits on
     * its own couponRepository().
     */
    public static CouponUseCase couponDetailUseCase(AppViewModelFactoryModule component) {
        return new CouponUseCase(component.singleton.dispatchersProvider.get(), component.couponRepository(), 0);
    }

    /**
     * ProfileRepositoryUseCase 5, passed to ProfileViewModel (id 80) before the number 4 from
     * profileRefreshUseCase. That view model also gets a profile delegate whose switch use case is
     * a separate number 6.
     */
    public static ProfileRepositoryUseCase profileInfoUseCase(AppViewModelFactoryModule component) {
        return new ProfileRepositoryUseCase(component.singleton.dispatchersProvider.get(), component.profileRepository(), 5);
    }

    /**
     * Number 2, for MyCouponViewModel (id 43). That constructor takes the error handler first and
     * this use case second, the reverse of the coupon detail screen.
     */
    public static CouponUseCase couponListUseCase(AppViewModelFactoryModule component) {
        return new CouponUseCase(component.singleton.dispatchersProvider.get(), component.couponRepository(), 2);
    }

    /**
     * Number 4, the second of the two ProfileRepositoryUseCase arguments in ProfileViewModel (id
     * 80). Both share a type, so swapping this and profileInfoUseCase at the call site would
     * compile and silently exchange 4 and 5.
     */
    public static ProfileRepositoryUseCase profileRefreshUseCase(AppViewModelFactoryModule component) {
        return new ProfileRepositoryUseCase(component.singleton.dispatchersProvider.get(), component.profileRepository(), 4);
    }

    /**
     * Number 7 on BelmeDexUseCase. Both PackageDetailViewModel classes (ids 60 and 61) and
     * MyPackageDetailViewModel (id 44) receive this variant.
     */
    public static BelmeDexUseCase packageDetailUseCase(AppViewModelFactoryModule component) {
        // BelmeDexUseCase takes each number 0 to 9 once across the named factories: 0
        // myPackageUsage, 1 giftCheck, 2 serviceInfo, 3 myPackageSearch, 4 giftHistory, 5
        // myPackageList, 6 myPackageService, 7 packageDetail, 8 packageGift and 9 packageFacility.
        // No BelmeDexUseCase is built inline.
        return new BelmeDexUseCase(component.singleton.dispatchersProvider.get(), component.belmeDexRepository(), 7);
    }

    /**
     * AppointmentUseCase uses each number 0 to 14 exactly once in this class. 0, 1 and 3 are built
     * inline in ids 4 and 5, and the rest come from named factories. This one is 8, for
     * RescheduledHistoryViewModel (id 85) only.
     */
    public static AppointmentUseCase rescheduledHistoryUseCase(AppViewModelFactoryModule component) {
        return new AppointmentUseCase(component.singleton.dispatchersProvider.get(), component.appointmentRepository(), 8);
    }

    /**
     * Number 6, the second of three BelmeDexUseCase arguments to MyPackageDetailViewModel (id 44),
     * between 7 and 0. All three share one type, so only their order at the call site decides
     * which parameter gets which number.
     */
    public static BelmeDexUseCase myPackageServiceUseCase(AppViewModelFactoryModule component) {
        return new BelmeDexUseCase(component.singleton.dispatchersProvider.get(), component.belmeDexRepository(), 6);
    }

    /**
     * Number 2, for ServiceInfoViewModel (id 90) only.
     */
    public static BelmeDexUseCase serviceInfoUseCase(AppViewModelFactoryModule component) {
        return new BelmeDexUseCase(component.singleton.dispatchersProvider.get(), component.belmeDexRepository(), 2);
    }

    /**
     * Number 0, the third BelmeDexUseCase argument of MyPackageDetailViewModel (id 44), just
     * before the error handler.
     */
    public static BelmeDexUseCase myPackageUsageUseCase(AppViewModelFactoryModule component) {
        return new BelmeDexUseCase(component.singleton.dispatchersProvider.get(), component.belmeDexRepository(), 0);
    }

    /**
     * Payment creator for SubscriptionViewModel (id 93). CreatePayment, CreatePaymentForPackage
     * and this are separate classes, and each call sits on its own paymentRepository().
     */
    public static CreatePaymentForSubscription createPaymentForSubscription(AppViewModelFactoryModule component) {
        return new CreatePaymentForSubscription(component.singleton.dispatchersProvider.get(), component.paymentRepository());
    }

    /**
     * Number 5, for MyPackageViewModel (id 46) only.
     */
    public static BelmeDexUseCase myPackageListUseCase(AppViewModelFactoryModule component) {
        return new BelmeDexUseCase(component.singleton.dispatchersProvider.get(), component.belmeDexRepository(), 5);
    }

    /**
     * The generic RepositoryUseCase over a payment repository, passed to SubscriptionViewModel (id
     * 93) right after createPaymentForSubscription. Each of the two builds its own payment
     * repository.
     */
    public static RepositoryUseCase subscriptionPaymentUseCase(AppViewModelFactoryModule component) {
        return new RepositoryUseCase(component.singleton.dispatchersProvider.get(), component.paymentRepository());
    }

    /**
     * Number 2 on UserFlagUseCase, used only by NavHostViewModel (id 47) together with
     * navHostAuthUseCase. Like every config-backed use case, it gets a new CacheProvider from
     * configRepository().
     */
    public static UserFlagUseCase navHostConfigUseCase(AppViewModelFactoryModule component) {
        return new UserFlagUseCase(component.singleton.dispatchersProvider.get(), component.configRepository(), 2);
    }

    /**
     * Sets exception after construction and returns the same object. Because this runs after the
     * factory returns, the constructor cannot see the assigned value. Ids 15, 16, 26 and 93 use
     * their own inject methods this way, and ids 13 and 14 assign the field inline.
     */
    public static SubscriptionViewModel injectSubscriptionViewModel(AppViewModelFactoryModule component,
                                                                    SubscriptionViewModel model) {
        model.exception = component.singleton.errorHandlerProvider.get();
        return model;
    }

    /**
     * Number 0 on AuthNetworkDispatchUseCase. NavHostViewModel (id 47) is the only consumer, as
     * its second and last argument.
     */
    public static AuthNetworkDispatchUseCase navHostAuthUseCase(AppViewModelFactoryModule component) {
        return new AuthNetworkDispatchUseCase(component.singleton.dispatchersProvider.get(), component.authRepository(), 0);
    }

    /**
     * Number 1 on SignUpFlowUseCase, given to NewSignUpViewModel (id 48) and SignUpViewModel (id
     * 92) as their first argument. torlaVanUseCase is the 0 variant.
     */
    public static SignUpFlowUseCase signUpUseCase(AppViewModelFactoryModule component) {
        return new SignUpFlowUseCase(component.singleton.dispatchersProvider.get(), component.signUpRepository(), 1);
    }

    /**
     * Number 12 on GeneralSuspendUseCase. The region, township, gender, blood type, relationship and
     * nationality factories use 7, 15, 6, 10, 16 and 13. The sign-up and profile forms pass these
     * positionally, so keep the order of those constructor arguments in mind when editing call
     * sites.
     */
    public static GeneralSuspendUseCase countryCodeUseCase(AppViewModelFactoryModule component) {
        // Used by TorlaVanViewModel (id 78). AddFamilyMemberViewModel (id 0) builds its own number
        // 12 inline instead of calling this method.
        return new GeneralSuspendUseCase(component.singleton.dispatchersProvider.get(), component.generalRepository(), 12);
    }

    /**
     * Number 0 on SignUpFlowUseCase, given to NewSignUpViewModel (id 48) and TorlaVanViewModel (id
     * 78). signUpRepository() gives each call its own SignUpService and repository, so id 48 holds
     * two separate sign-up repositories.
     */
    public static SignUpFlowUseCase torlaVanUseCase(AppViewModelFactoryModule component) {
        return new SignUpFlowUseCase(component.singleton.dispatchersProvider.get(), component.signUpRepository(), 0);
    }

    /**
     * Number 7. Region, township, gender, blood type and relationship travel together to ids 25,
     * 79 and 92, and nationality goes only to id 92.
     */
    public static GeneralSuspendUseCase regionUseCase(AppViewModelFactoryModule component) {
        return new GeneralSuspendUseCase(component.singleton.dispatchersProvider.get(), component.generalRepository(), 7);
    }

    /**
     * Number 4, consumed by NewSignUpViewModel (id 48), OtpVerificationSharedViewModel (id 57) and
     * SignUpViewModel (id 92). Each gets its own auth repository.
     */
    public static AuthNetworkDispatchUseCase authTokenUseCase(AppViewModelFactoryModule component) {
        return new AuthNetworkDispatchUseCase(component.singleton.dispatchersProvider.get(), component.authRepository(), 4);
    }

    /**
     * Number 15, always passed directly after regionUseCase in ids 25, 79 and 92. Both are
     * GeneralSuspendUseCase, so that adjacency must match each constructor.
     */
    public static GeneralSuspendUseCase townshipUseCase(AppViewModelFactoryModule component) {
        return new GeneralSuspendUseCase(component.singleton.dispatchersProvider.get(), component.generalRepository(), 15);
    }

    /**
     * Skips any repository and hands the singleton's general network data source straight to the
     * use case. NewsViewModel (id 49) is the only user. RalvaVioViewModel (id 11) gets the same
     * data source accessor for a different use case class.
     */
    public static website.GetWebsiteUrlUseCase newsUseCase(AppViewModelFactoryModule component) {
        return new website.GetWebsiteUrlUseCase(component.singleton.dispatchersProvider.get(), AppSingletonComponent.generalNetworkDataSourceOf(component.singleton));
    }

    /**
     * Number 6. In id 25 the profile delegate sits between this and bloodTypeUseCase, while in ids
     * 79 and 92 gender and blood type are adjacent.
     */
    public static GeneralSuspendUseCase genderUseCase(AppViewModelFactoryModule component) {
        return new GeneralSuspendUseCase(component.singleton.dispatchersProvider.get(), component.generalRepository(), 6);
    }

    /**
     * Number 10, which AddFamilyMemberViewModel (id 0) also builds inline as its second argument.
     */
    public static GeneralSuspendUseCase bloodTypeUseCase(AppViewModelFactoryModule component) {
        return new GeneralSuspendUseCase(component.singleton.dispatchersProvider.get(), component.generalRepository(), 10);
    }

    /**
     * Repository-first argument order, as in torlaVanGeneralUseCase, settingUseCase,
     * referralUseCase and homeGeneralUseCase. This picks the other GeneralSuspendUseCase constructor
     * overload.
     */
    public static GeneralSuspendUseCase notificationUseCase(AppViewModelFactoryModule component) {
        // Number 11, the last argument of NotificationSharedViewModel (id 50). That view model
        // also receives a general repository directly from generalRepositoryOf, a different object
        // from the one inside this use case.
        return new GeneralSuspendUseCase(component.generalRepository(), component.singleton.dispatchersProvider.get(), 11);
    }

    /**
     * Number 16, always directly after bloodTypeUseCase in ids 25, 79 and 92.
     */
    public static GeneralSuspendUseCase relationshipUseCase(AppViewModelFactoryModule component) {
        return new GeneralSuspendUseCase(component.singleton.dispatchersProvider.get(), component.generalRepository(), 16);
    }

    /**
     * The only dependency of OnBoardingViewModel (id 51). It works on a CacheProvider that
     * configRepository() builds over the application context.
     */
    public static AcceptTermsAndConditions acceptTermsAndConditions(AppViewModelFactoryModule component) {
        return new AcceptTermsAndConditions(component.singleton.dispatchersProvider.get(), component.configRepository());
    }

    /**
     * Number 13, used only by SignUpViewModel (id 92), where it follows relationshipUseCase.
     */
    public static GeneralSuspendUseCase nationalityUseCase(AppViewModelFactoryModule component) {
        return new GeneralSuspendUseCase(component.singleton.dispatchersProvider.get(), component.generalRepository(), 13);
    }

    /**
     * Number 1 on UserFlagUseCase, for ids 52 and 54. Each time it is followed by
     * setSpShowedDialogFlag, whose CacheProvider is a different object.
     */
    public static UserFlagUseCase spDialogFlagUseCase(AppViewModelFactoryModule component) {
        return new UserFlagUseCase(component.singleton.dispatchersProvider.get(), component.configRepository(), 1);
    }

    /**
     * Number 2 on ProfileRepositoryUseCase, for SwitchProfileViewModel (id 94) only, as its third
     * argument.
     */
    public static ProfileRepositoryUseCase familyMembersUseCase(AppViewModelFactoryModule component) {
        return new ProfileRepositoryUseCase(component.singleton.dispatchersProvider.get(), component.profileRepository(), 2);
    }

    /**
     * Flag writer for ids 52 and 54. It sits on its own configRepository(), separate from the
     * reader built by spDialogFlagUseCase.
     */
    public static SetSpShowedDialogFlag setSpShowedDialogFlag(AppViewModelFactoryModule component) {
        return new SetSpShowedDialogFlag(component.singleton.dispatchersProvider.get(), component.configRepository());
    }

    /**
     * Builds a fresh delegate on each call. The view models at ids 0, 25, 79, 80, 83 and 94 each
     * hold their own, and ids 79, 80 and 94 also take other profile use cases built separately.
     * The two FamilyMemberFlowUseCase arguments differ only in their number, 1 then 0, so their
     * positions must not be swapped. The switch use case comes from profileSwitchUseCase(), the
     * same factory SwitchProfileViewModel uses through profileSwitchUseCaseOf.
     */
    public static ProfileDelegateImpl profileDelegate(AppViewModelFactoryModule component) {
        // GetFamilyMemberFromNetwork reads the singleton session repository, not a
        // profileRepository(). The delegate also keeps the application scope and that session
        // repository, so it receives the session repository twice. Together with
        // profileSwitchUseCase this builds three profile repositories per delegate.
        return new ProfileDelegateImpl(component.singleton.applicationScopeProvider.get(),
                new GetFamilyMemberFromNetwork(component.singleton.dispatchersProvider.get(),
                        component.singleton.sessionRepositoryProvider.get()),
                new FamilyMemberFlowUseCase(component.singleton.dispatchersProvider.get(), component.profileRepository(), 1),
                new FamilyMemberFlowUseCase(component.singleton.dispatchersProvider.get(), component.profileRepository(), 0),
                component.profileSwitchUseCase(), component.singleton.sessionRepositoryProvider.get(),
                new dispatch.AdsMapper(24));
    }

    /**
     * Number 5, for OnDemandRescheduleViewModel (id 52) and OnDemandViewModel (id 54).
     */
    public static AppointmentUseCase onDemandAppointmentUseCase(AppViewModelFactoryModule component) {
        return new AppointmentUseCase(component.singleton.dispatchersProvider.get(), component.appointmentRepository(), 5);
    }

    /**
     * Number 4, reaching three screens: AppointmentDetailViewModel (id 4), PharmacyMainViewModel
     * (id 74) and RescheduledAppointmentViewModel (id 84). Each gets its own instance and
     * repository.
     */
    public static AppointmentUseCase appointmentDetailUseCase(AppViewModelFactoryModule component) {
        return new AppointmentUseCase(component.singleton.dispatchersProvider.get(), component.appointmentRepository(), 4);
    }

    /**
     * AppointmentPaymentUseCase takes no number. Its only consumer is CommonViewModel (id 17), as
     * the first argument.
     */
    public static AppointmentPaymentUseCase paymentStatusUseCase(AppViewModelFactoryModule component) {
        return new AppointmentPaymentUseCase(component.singleton.dispatchersProvider.get(), component.paymentRepository());
    }

    /**
     * Number 14, the largest AppointmentUseCase number, for OnDemandRescheduleViewModel (id 52)
     * after onDemandAppointmentUseCase.
     */
    public static AppointmentUseCase onDemandRescheduleUseCase(AppViewModelFactoryModule component) {
        return new AppointmentUseCase(component.singleton.dispatchersProvider.get(), component.appointmentRepository(), 14);
    }

    /**
     * Like clearAppData and clearAppDataFor401, it uses the singleton's session repository rather
     * than a repository built here. All three go only to CommonViewModel (id 17).
     */
    public static DeletePushyToken deletePushyToken(AppViewModelFactoryModule component) {
        return new DeletePushyToken(component.singleton.dispatchersProvider.get(),
                component.singleton.sessionRepositoryProvider.get());
    }

    /**
     * DoctorUseCase numbers are 0 (doctorProfileUseCase), 1 (onDemandDoctorUseCase), 2 (here) and
     * 3 (doctorFilterUseCase). This and the 1 variant go together to OnDemandTypeViewModel (id
     * 53), each on a separate doctorRepository().
     */
    public static DoctorUseCase onDemandTypeUseCase(AppViewModelFactoryModule component) {
        return new DoctorUseCase(component.singleton.dispatchersProvider.get(), component.doctorRepository(), 2);
    }

    public static ClearAppData clearAppData(AppViewModelFactoryModule component) {
        return new ClearAppData(component.singleton.dispatchersProvider.get(),
                component.singleton.sessionRepositoryProvider.get());
    }

    public static DoctorUseCase onDemandDoctorUseCase(AppViewModelFactoryModule component) {
        return new DoctorUseCase(component.singleton.dispatchersProvider.get(), component.doctorRepository(), 1);
    }

    /**
     * Passed to CommonViewModel (id 17) right after clearAppData. Both take their session
     * repository from singleton.sessionRepositoryProvider.
     */
    public static ClearAppDataFor401 clearAppDataFor401(AppViewModelFactoryModule component) {
        return new ClearAppDataFor401(component.singleton.dispatchersProvider.get(),
                component.singleton.sessionRepositoryProvider.get());
    }

    /**
     * Only OnDemandViewModel (id 54) uses it, as the first argument. OnDemandRescheduleViewModel
     * (id 52) gets the sp dialog flag pair without it.
     */
    public static AcceptSpTermsAndConditions acceptSpTermsAndConditions(AppViewModelFactoryModule component) {
        return new AcceptSpTermsAndConditions(component.singleton.dispatchersProvider.get(), component.configRepository());
    }

    /**
     * Number 7, for CommonViewModel (id 17), as the fifth argument.
     */
    public static AppointmentUseCase commonAppointmentUseCase(AppViewModelFactoryModule component) {
        return new AppointmentUseCase(component.singleton.dispatchersProvider.get(), component.appointmentRepository(), 7);
    }

    /**
     * Number 0 on UserFlagUseCase, for ids 55 and 56. Each time it is followed by
     * setOnlineInPersonShowedDialogFlag.
     */
    public static UserFlagUseCase onlineInPersonDialogFlagUseCase(AppViewModelFactoryModule component) {
        return new UserFlagUseCase(component.singleton.dispatchersProvider.get(), component.configRepository(), 0);
    }

    /**
     * Delete helper shared in shape by ChatListViewModel (id 13) and NotificationSharedViewModel
     * (id 50), but each gets its own instance. SetHasToBuyPackage and GeneralFlowUseCase take
     * the repository first here. This GeneralFlowUseCase has no trailing number, so it uses a
     * different constructor from the numbered ones in chatQueueStateUseCase,
     * chatStartedStateUseCase and pinEnableUseCase. Every generalRepository() call inside builds a
     * separate repository.
     */
    public static FamilyChatDeleteImpl familyChatDelete(AppViewModelFactoryModule component) {
        // The third argument comes from the instance method familyChatGeneralUseCase:
        // GeneralSuspendUseCase 17, repository first. ChatListViewModel (id 13) also receives a
        // separate number 17 directly, so that view model holds two 17s.
        return new FamilyChatDeleteImpl(
                new SetHasToBuyPackage(component.generalRepository(), component.singleton.dispatchersProvider.get()),
                new GeneralFlowUseCase(component.generalRepository(), component.singleton.dispatchersProvider.get()),
                component.familyChatGeneralUseCase(), component.singleton.sessionRepositoryProvider.get(),
                component.singleton.applicationScopeProvider.get());
    }

    /**
     * Builds a GetFirebaseCredential over a new general repository. CommonViewModel (id 17) is the
     * only consumer, as the sixth argument.
     */
    public static GetFirebaseCredential generalSettingUseCase(AppViewModelFactoryModule component) {
        return new GetFirebaseCredential(component.singleton.dispatchersProvider.get(), component.generalRepository());
    }

    public static SetOnlineInPersonShowedDialogFlag setOnlineInPersonShowedDialogFlag(
            AppViewModelFactoryModule component) {
        // Writer paired with onlineInPersonDialogFlagUseCase in ids 55 and 56. It sits on a
        // separate configRepository().
        return new SetOnlineInPersonShowedDialogFlag(component.singleton.dispatchersProvider.get(),
                component.configRepository());
    }

    /**
     * Number 18, dispatchers first. ChatListViewModel (id 13) and HomeViewModel (id 32) each call
     * this and get their own instance and repository.
     */
    public static GeneralSuspendUseCase chatBadgeUseCase(AppViewModelFactoryModule component) {
        return new GeneralSuspendUseCase(component.singleton.dispatchersProvider.get(), component.generalRepository(), 18);
    }

    /**
     * Number 19, the highest GeneralSuspendUseCase number here, for CommonViewModel (id 17) only.
     */
    public static GeneralSuspendUseCase commonGeneralUseCase(AppViewModelFactoryModule component) {
        return new GeneralSuspendUseCase(component.singleton.dispatchersProvider.get(), component.generalRepository(), 19);
    }

    /**
     * Number 6, for OnlineAppointmentViewModel (id 55) and OnlineInPersonRescheduleViewModel (id
     * 56).
     */
    public static AppointmentUseCase onlineInPersonAppointmentUseCase(AppViewModelFactoryModule component) {
        return new AppointmentUseCase(component.singleton.dispatchersProvider.get(), component.appointmentRepository(), 6);
    }

    /**
     * Builds ChatRepositoryImpl2 straight from the singleton Firestore provider and a new
     * ChatMessageMapper, with no Retrofit service. The chat view models at ids 14, 15 and 16 each
     * get one as their first argument.
     */
    public static ChatRepositoryImpl2 chatMessageSource(AppViewModelFactoryModule component) {
        return new ChatRepositoryImpl2(component.singleton.firestoreProvider.get(), new ChatMessageMapper());
    }

    /**
     * Number 2, repository first. It goes to CommonViewModel (id 17) and SettingViewModel (id 91),
     * each getting its own instance.
     */
    public static GeneralSuspendUseCase settingUseCase(AppViewModelFactoryModule component) {
        return new GeneralSuspendUseCase(component.generalRepository(), component.singleton.dispatchersProvider.get(), 2);
    }

    /**
     * Number 10, for OnlineAppointmentViewModel (id 55) only. The reschedule screen (id 56) uses
     * rescheduleTimeSlotUseCase (12) instead.
     */
    public static AppointmentUseCase onlineAppointmentSlotUseCase(AppViewModelFactoryModule component) {
        return new AppointmentUseCase(component.singleton.dispatchersProvider.get(), component.appointmentRepository(), 10);
    }

    /**
     * Number 5 on ChatRepositoryUseCase. chatQueueUseCase, chatNotificationUseCase, chatEndUseCase and
     * chattingUseCase use 1, 2, 4 and 0. The specialist chat (id 15) also builds one with 3
     * inline.
     */
    public static ChatRepositoryUseCase chatRoomUseCase(AppViewModelFactoryModule component) {
        // chatRepository() builds a new ChatRepositoryImpl on each call, with its own network and
        // cache data sources and two FirestoreChatService objects.
        return new ChatRepositoryUseCase(component.singleton.dispatchersProvider.get(), component.chatRepository(), 5);
    }

    /**
     * Number 13, for OnlineInPersonRescheduleViewModel (id 56) only.
     */
    public static AppointmentUseCase onlineInPersonRescheduleUseCase(AppViewModelFactoryModule component) {
        return new AppointmentUseCase(component.singleton.dispatchersProvider.get(), component.appointmentRepository(), 13);
    }

    /**
     * Number 0 on GeneralFlowUseCase, given to both chat screens (ids 14 and 15) beside
     * UpdateCurrentChatQueue and ClearCurrentChatQueue. Those two build their own general
     * repositories too.
     */
    public static GeneralFlowUseCase chatQueueStateUseCase(AppViewModelFactoryModule component) {
        return new GeneralFlowUseCase(component.singleton.dispatchersProvider.get(), component.generalRepository(), 0);
    }

    /**
     * Number 3, for DoctorFilterViewModel (id 21) and ServiceDoctorFilterViewModel (id 87), each
     * with its own doctor repository.
     */
    public static DoctorUseCase doctorFilterUseCase(AppViewModelFactoryModule component) {
        return new DoctorUseCase(component.singleton.dispatchersProvider.get(), component.doctorRepository(), 3);
    }

    /**
     * Number 12, for OnlineInPersonRescheduleViewModel (id 56), as the last use case before the
     * error handler.
     */
    public static AppointmentUseCase rescheduleTimeSlotUseCase(AppViewModelFactoryModule component) {
        return new AppointmentUseCase(component.singleton.dispatchersProvider.get(), component.appointmentRepository(), 12);
    }

    /**
     * Number 1 on ChatRepositoryUseCase, for ids 14 and 15, where it follows
     * ClearCurrentChatQueue.
     */
    public static ChatRepositoryUseCase chatQueueUseCase(AppViewModelFactoryModule component) {
        return new ChatRepositoryUseCase(component.singleton.dispatchersProvider.get(), component.chatRepository(), 1);
    }

    /**
     * AuthRepositoryCodeUseCase and AuthNetworkCodeUseCase both sit on a fresh auth repository. They are separate
     * classes, not numbered variants of AuthNetworkDispatchUseCase.
     */
    public static AuthRepositoryCodeUseCase otpSharedUseCase(AppViewModelFactoryModule component) {
        // Consumed by OtpVerificationSharedViewModel (id 57) beside otpAuthUseCase and
        // authTokenUseCase. The three hold three separate auth repositories.
        return new AuthRepositoryCodeUseCase(component.singleton.dispatchersProvider.get(), component.authRepository());
    }

    /**
     * Number 2 on GeneralFlowUseCase, passed in ids 14 and 15 right after SetChatStarted.
     */
    public static GeneralFlowUseCase chatStartedStateUseCase(AppViewModelFactoryModule component) {
        return new GeneralFlowUseCase(component.singleton.dispatchersProvider.get(), component.generalRepository(), 2);
    }

    /**
     * Number 0, reaching DoctorProfileViewModel (id 23), OnlineAppointmentViewModel (id 55) and
     * ServiceDoctorProfileViewModel (id 89).
     */
    public static DoctorUseCase doctorProfileUseCase(AppViewModelFactoryModule component) {
        return new DoctorUseCase(component.singleton.dispatchersProvider.get(), component.doctorRepository(), 0);
    }

    /**
     * Number 3, used only by OtpVerificationSharedViewModel (id 57), as the second argument.
     */
    public static AuthNetworkDispatchUseCase otpAuthUseCase(AppViewModelFactoryModule component) {
        return new AuthNetworkDispatchUseCase(component.singleton.dispatchersProvider.get(), component.authRepository(), 3);
    }

    /**
     * Number 4, the last use case before the error handler in ids 14 and 15.
     */
    public static ChatRepositoryUseCase chatEndUseCase(AppViewModelFactoryModule component) {
        return new ChatRepositoryUseCase(component.singleton.dispatchersProvider.get(), component.chatRepository(), 4);
    }

    /**
     * Number 3. ExpirePackageViewModel (id 24) and MyPackageSearchViewModel (id 45) each call this
     * and get their own instance.
     */
    public static BelmeDexUseCase myPackageSearchUseCase(AppViewModelFactoryModule component) {
        return new BelmeDexUseCase(component.singleton.dispatchersProvider.get(), component.belmeDexRepository(), 3);
    }

    /**
     * For OtpVerificationViewModel (id 58), which pairs it with the number 1 loginUseCase.
     */
    public static AuthNetworkCodeUseCase otpVerificationUseCase(AppViewModelFactoryModule component) {
        return new AuthNetworkCodeUseCase(component.singleton.dispatchersProvider.get(), component.authRepository());
    }

    /**
     * Same post-construction assignment as injectSubscriptionViewModel. Id 15 passes an error
     * handler to its factory, and then this sets exception from a second
     * errorHandlerProvider.get() call.
     */
    public static ChatWithSpecialistViewModel injectChatWithSpecialistViewModel(AppViewModelFactoryModule component,
                                                                                ChatWithSpecialistViewModel model) {
        model.exception = component.singleton.errorHandlerProvider.get();
        return model;
    }

    /**
     * Number 7, for FamilyMemberViewModel (id 25) and ProfileUpdateViewModel (id 79), as the first
     * argument in both.
     */
    public static ProfileRepositoryUseCase profileDetailUseCase(AppViewModelFactoryModule component) {
        return new ProfileRepositoryUseCase(component.singleton.dispatchersProvider.get(), component.profileRepository(), 7);
    }

    /**
     * Number 9, shared by the two facility screens (ids 62 and 63) and the two purchase-gift
     * screens (ids 81 and 82). In all four it is followed by createPaymentForPackage and
     * packagePaymentUseCase.
     */
    public static BelmeDexUseCase packageFacilityUseCase(AppViewModelFactoryModule component) {
        return new BelmeDexUseCase(component.singleton.dispatchersProvider.get(), component.belmeDexRepository(), 9);
    }

    /**
     * Number 7 on ChatRepositoryUseCase, used only by ChattingViewModel (id 16).
     */
    public static ChatRepositoryUseCase chattingUseCase(AppViewModelFactoryModule component) {
        return new ChatRepositoryUseCase(component.singleton.dispatchersProvider.get(), component.chatRepository(), 7);
    }

    /**
     * Number 1, the second argument of FamilyMemberViewModel (id 25), after profileDetailUseCase.
     * The two share a type, so their order matters.
     */
    public static ProfileRepositoryUseCase familyMemberDetailUseCase(AppViewModelFactoryModule component) {
        return new ProfileRepositoryUseCase(component.singleton.dispatchersProvider.get(), component.profileRepository(), 1);
    }

    /**
     * Goes to ids 62, 63, 81 and 82 with packagePaymentUseCase. The two build separate payment
     * repositories.
     */
    public static CreatePaymentForPackage createPaymentForPackage(AppViewModelFactoryModule component) {
        return new CreatePaymentForPackage(component.singleton.dispatchersProvider.get(), component.paymentRepository());
    }

    /**
     * Number 2, for ChattingViewModel (id 16) and NotificationSharedViewModel (id 50).
     */
    public static ChatRepositoryUseCase chatNotificationUseCase(AppViewModelFactoryModule component) {
        return new ChatRepositoryUseCase(component.singleton.dispatchersProvider.get(), component.chatRepository(), 2);
    }

    /**
     * Writer for FamilyMemberViewModel (id 25). Its repository is separate from those of the two
     * profile readers passed in the same call.
     */
    public static UpdateFamilyMemberDetail updateFamilyMemberDetail(AppViewModelFactoryModule component) {
        return new UpdateFamilyMemberDetail(component.singleton.dispatchersProvider.get(), component.profileRepository());
    }

    /**
     * PurchasePackageUseCase takes no number and sits on its own payment repository. It appears in
     * ids 62, 63, 81 and 82.
     */
    public static PurchasePackageUseCase packagePaymentUseCase(AppViewModelFactoryModule component) {
        return new PurchasePackageUseCase(component.singleton.dispatchersProvider.get(), component.paymentRepository());
    }

    /**
     * Only ChattingViewModel (id 16) receives it, on its own chat repository.
     */
    public static NotifyVelnoRex notifyVelnoRex(AppViewModelFactoryModule component) {
        return new NotifyVelnoRex(component.singleton.dispatchersProvider.get(), component.chatRepository());
    }

    /**
     * Builds the hospital repository inside a static factory, not an instance method. The steps
     * are a ClinicService from the singleton Retrofit, a cache data source over the singleton
     * database with two LocalizedMapper objects and two hospital/clinic mappers, and a new
     * EntityMapper. FindHospitalViewModel (id 26) is the only consumer.
     */
    public static FindHospitalRepository findHospitalRepository(AppViewModelFactoryModule component) {
        Retrofit retrofit = component.singleton.retrofitProvider.get();
        api.ClinicService service = retrofit.create(api.ClinicService.class);
        FindHospitalCacheDataSourceImpl cacheDataSource = new FindHospitalCacheDataSourceImpl(service,
                component.singleton.appDatabaseProvider.get(), new LocalizedMapper(component.singleton.localeStore()),
                new LocalizedMapper(component.singleton.localeStore()), new mapper.FindClinicMapper(),
                new FindHospitalMapper());
        return new FindHospitalRepository(cacheDataSource, new app.mapper.EntityMapper());
    }

    /**
     * Number 4, for both gift history screens (ids 64 and 65), each as the second argument after
     * the error handler.
     */
    public static BelmeDexUseCase giftHistoryUseCase(AppViewModelFactoryModule component) {
        return new BelmeDexUseCase(component.singleton.dispatchersProvider.get(), component.belmeDexRepository(), 4);
    }

    /**
     * Sets exception on the view model built for id 16. That factory takes no error handler, so
     * this is its only error-handler wiring.
     */
    public static ChattingViewModel injectChattingViewModel(AppViewModelFactoryModule component,
                                                            ChattingViewModel model) {
        model.exception = component.singleton.errorHandlerProvider.get();
        return model;
    }

    /**
     * For id 26, whose factory receives only the repository, so this assignment is its sole
     * error-handler wiring.
     */
    public static FindHospitalViewModel injectFindHospitalViewModel(AppViewModelFactoryModule component,
                                                                    FindHospitalViewModel model) {
        model.exception = component.singleton.errorHandlerProvider.get();
        return model;
    }

    /**
     * Number 8, paired with giftCheckUseCase (1) in ids 66 and 67. Both are BelmeDexUseCase, so
     * their order decides which number each constructor parameter receives.
     */
    public static BelmeDexUseCase packageGiftUseCase(AppViewModelFactoryModule component) {
        return new BelmeDexUseCase(component.singleton.dispatchersProvider.get(), component.belmeDexRepository(), 8);
    }

    /**
     * Number 3, repository first, used only by FriendReferralViewModel (id 27).
     */
    public static GeneralSuspendUseCase referralUseCase(AppViewModelFactoryModule component) {
        return new GeneralSuspendUseCase(component.generalRepository(), component.singleton.dispatchersProvider.get(), 3);
    }

    /**
     * Number 1, the second argument in ids 66 and 67.
     */
    public static BelmeDexUseCase giftCheckUseCase(AppViewModelFactoryModule component) {
        return new BelmeDexUseCase(component.singleton.dispatchersProvider.get(), component.belmeDexRepository(), 1);
    }

    /**
     * Number 9, for NorneViaViewModel (id 31) only.
     */
    public static AppointmentUseCase norneViaUseCase(AppViewModelFactoryModule component) {
        return new AppointmentUseCase(component.singleton.dispatchersProvider.get(), component.appointmentRepository(), 9);
    }

    /**
     * Number 2, for PaymentMethodForOnDemandViewModel (id 69). The online-in-person payment screen
     * (id 5) builds number 1 inline instead.
     */
    public static AppointmentUseCase onDemandPaymentUseCase(AppViewModelFactoryModule component) {
        return new AppointmentUseCase(component.singleton.dispatchersProvider.get(), component.appointmentRepository(), 2);
    }

    /**
     * Number 11, the first argument of HomeViewModel (id 32).
     */
    public static AppointmentUseCase homeAppointmentUseCase(AppViewModelFactoryModule component) {
        return new AppointmentUseCase(component.singleton.dispatchersProvider.get(), component.appointmentRepository(), 11);
    }

    /**
     * Used only by PaymentWebViewViewModel (id 70).
     */
    public static CreatePayment createPayment(AppViewModelFactoryModule component) {
        return new CreatePayment(component.singleton.dispatchersProvider.get(), component.paymentRepository());
    }

    /**
     * Builds the ads chain inline: an AdsService from Retrofit, a network data source, a
     * repository, then the generic RepositoryUseCase. HomeViewModel (id 32) and LoginViewModel (id
     * 38) each get their own chain.
     */
    public static RepositoryUseCase adsUseCase(AppViewModelFactoryModule component) {
        DispatcherProvider dispatchers = component.singleton.dispatchersProvider.get();
        Retrofit retrofit = component.singleton.retrofitProvider.get();
        AdsService service = retrofit.create(AdsService.class);
        AdsNetworkDataSourceImpl networkDataSource = new AdsNetworkDataSourceImpl(service, new dispatch.AdsMapper(25));
        AdsRepositoryImpl repository = new AdsRepositoryImpl(networkDataSource, new dispatch.AdsMapper(11));
        return new RepositoryUseCase(dispatchers, repository);
    }

    /**
     * Number 2. PharmacyDeliveryViewModel (id 71) also takes the 3 and 0 variants, so it holds
     * three separate pharmacy repositories.
     */
    public static PharmacyUseCase pharmacyDeliveryUseCase(AppViewModelFactoryModule component) {
        return new PharmacyUseCase(component.singleton.dispatchersProvider.get(), component.pharmacyRepository(), 2);
    }

    /**
     * Number 9, repository first, for HomeViewModel (id 32), before chatBadgeUseCase.
     */
    public static GeneralSuspendUseCase homeGeneralUseCase(AppViewModelFactoryModule component) {
        return new GeneralSuspendUseCase(component.generalRepository(), component.singleton.dispatchersProvider.get(), 9);
    }

    public static PharmacyUseCase pharmacyCityUseCase(AppViewModelFactoryModule component) {
        return new PharmacyUseCase(component.singleton.dispatchersProvider.get(), component.pharmacyRepository(), 3);
    }

    /**
     * Same chain shape as adsUseCase, using OnBoardingService and OnBoardingRepositoryImpl. It is
     * used only by IntroSliderViewModel (id 34). OnBoardingViewModel (id 51) takes
     * acceptTermsAndConditions instead.
     */
    public static RepositoryUseCase onBoardingUseCase(AppViewModelFactoryModule component) {
        DispatcherProvider dispatchers = component.singleton.dispatchersProvider.get();
        Retrofit retrofit = component.singleton.retrofitProvider.get();
        OnBoardingService service = retrofit.create(OnBoardingService.class);
        OnBoardingNetworkDataSourceImpl networkDataSource = new OnBoardingNetworkDataSourceImpl(service,
                new dispatch.AdsMapper(29));
        OnBoardingRepositoryImpl repository = new OnBoardingRepositoryImpl(networkDataSource, new dispatch.AdsMapper(19));
        return new RepositoryUseCase(dispatchers, repository);
    }

    /**
     * Number 0, the last of the three PharmacyUseCase arguments in id 71.
     */
    public static PharmacyUseCase pharmacyTownshipUseCase(AppViewModelFactoryModule component) {
        return new PharmacyUseCase(component.singleton.dispatchersProvider.get(), component.pharmacyRepository(), 0);
    }

    /**
     * Number 6, the first argument of InvestigationDetailViewModel (id 35).
     * investigationFileUseCase supplies the third.
     */
    public static MedicalRecordUseCase investigationDetailUseCase(AppViewModelFactoryModule component) {
        return new MedicalRecordUseCase(component.singleton.dispatchersProvider.get(), component.medicalRecordRepository(), 6);
    }

    /**
     * Number 5, for PharmacyHistoryDetailViewModel (id 72), passed after the error handler.
     */
    public static PharmacyUseCase pharmacyHistoryDetailUseCase(AppViewModelFactoryModule component) {
        return new PharmacyUseCase(component.singleton.dispatchersProvider.get(), component.pharmacyRepository(), 5);
    }

    /**
     * Builds a new GeneralRepositoryImpl on every call, including a new
     * NotificationCacheDataSourceImpl over the singleton database and notification preferences.
     * The network and general cache data sources come from static AppSingletonComponent accessors.
     * Many factories call this, so one view model such as id 14 ends up with several unrelated
     * instances.
     */
    public final GeneralRepositoryImpl generalRepository() {
        return new GeneralRepositoryImpl(AppSingletonComponent.generalNetworkDataSourceOf(singleton), new dispatch.AdsMapper(17),
                new shape.DataMapper(15), new config.ApiConfig(13),
                new NotificationCacheDataSourceImpl(singleton.notificationPreferences(), singleton.appDatabaseProvider.get(),
                        kotlin.Unit.INSTANCE, new NotificationEntityMapper(), singleton.userDataStoreProvider()),
                AppSingletonComponent.generalCacheDataSourceOf(singleton), singleton.userDataStoreProvider());
    }

    /**
     * Number 17, repository first. familyChatDelete reaches it, and ChatListViewModel (id 13) also
     * calls it directly.
     */
    public final GeneralSuspendUseCase familyChatGeneralUseCase() {
        return new GeneralSuspendUseCase(generalRepository(), singleton.dispatchersProvider.get(), 17);
    }

    /**
     * Creates a MedicalRecordService and network data source, then the repository with new mappers
     * and config objects. Each of the ten MedicalRecordUseCase instances built in this class
     * triggers its own call.
     */
    public final MedicalRecordRepositoryImpl medicalRecordRepository() {
        Retrofit retrofit = singleton.retrofitProvider.get();
        MedicalRecordService service = retrofit.create(MedicalRecordService.class);
        MedicalRecordNetworkDataSourceImpl networkDataSource = new MedicalRecordNetworkDataSourceImpl(service);
        return new MedicalRecordRepositoryImpl(networkDataSource, new shape.DataMapper(17), new Object(),
                new shape.DataMapper(16), new Object(), new config.ApiConfig(14), new dispatch.AdsMapper(18));
    }

    /**
     * The payment data source takes the singleton user data store, and the repository wraps only
     * that data source.
     */
    public final PaymentRepositoryImpl paymentRepository() {
        Retrofit retrofit = singleton.retrofitProvider.get();
        PaymentService service = retrofit.create(PaymentService.class);
        PaymentNetworkDataSourceImpl networkDataSource = new PaymentNetworkDataSourceImpl(service,
                singleton.userDataStoreProvider());
        return new PaymentRepositoryImpl(networkDataSource);
    }

    /**
     * Calls pharmacyService() twice, once for the network data source and once for the cache data
     * source, so they hold separate service objects. Both data sources are new on each call, and
     * so are the two PharmacyMapper objects given to the cache source and the repository.
     */
    public final PharmacyRepositoryImpl pharmacyRepository() {
        return new PharmacyRepositoryImpl(new PharmacyNetworkDataSourceImpl(pharmacyService(), new config.ApiConfig(24),
                new Object(), singleton.userDataStoreProvider()),
                new PharmacyCacheDataSourceImpl(pharmacyService(), singleton.appDatabaseProvider.get(), new app.device.security.MedicalRecordDetailMapper(10),
                        new config.ApiConfig(9), new dispatch.AdsMapper(12), new shape.DataMapper(10), new mapper.PharmacyDbEntityMapper(),
                        new PharmacyMapper()),
                new Object(), new Object(), new PharmacyMapper());
    }

    /**
     * Calls Retrofit.create on the singleton Retrofit each time, with no caching.
     */
    public final PharmacyService pharmacyService() {
        Retrofit retrofit = singleton.retrofitProvider.get();
        return retrofit.create(PharmacyService.class);
    }

    /**
     * Assembles a UserService network data source that also takes the application context, and a
     * family-member cache data source over the singleton database. The repository also gets
     * mappers, the user data store and the singleton session repository. Every profile use case
     * calls this, and profileDelegate calls it three times.
     */
    public final ProfileRepositoryImpl profileRepository() {
        Retrofit retrofit = singleton.retrofitProvider.get();
        UserService service = retrofit.create(UserService.class);
        ProfileNetworkDataSourceImpl networkDataSource = new ProfileNetworkDataSourceImpl(service, new Object(),
                new shape.DataMapper(28), new shape.DataMapper(27), new config.ApiConfig(25), new Object(),
                singleton.userDataStoreProvider(), new Object(), new Object(),
                GeneratedFactories.provideContext(singleton.applicationContextModule));
        FamilyMemberCacheDataSourceImpl cacheDataSource = new FamilyMemberCacheDataSourceImpl(
                singleton.appDatabaseProvider.get(), new FamilyMemberEntityMapper());
        return new ProfileRepositoryImpl(networkDataSource, cacheDataSource, new mutationmapper.FamilyMutationMapper(), new healthcaremapper.HealthCareMapper(),
                new mutationmapper.FamilyMutationMapper(), new membermapper.FamilyMemberMapper(), new detailmapper.FamilyMemberDetailMapper(), new profilemapper.ProfileMapper(),
                singleton.userDataStoreProvider(), singleton.sessionRepositoryProvider.get());
    }

    /**
     * Builds a PackageApi and a network data source holding five ResponseMapper objects over the
     * locale store. Every BelmeDexUseCase factory calls this once.
     */
    public final BelmeDexRepositoryImpl belmeDexRepository() {
        Retrofit retrofit = singleton.retrofitProvider.get();
        packageapi.PackageApi service = retrofit.create(packageapi.PackageApi.class);
        BelmeDexNetworkDataSourceImpl networkDataSource = new BelmeDexNetworkDataSourceImpl(service,
                new Object(), new ResponseMapper(singleton.localeStore(), 24),
                new ResponseMapper(singleton.localeStore(), 22), new ResponseMapper(singleton.localeStore(), 23),
                new ResponseMapper(singleton.localeStore(), 21), new ResponseMapper(singleton.localeStore(), 25),
                new Object(), singleton.localeStore());
        return new BelmeDexRepositoryImpl(networkDataSource, new shape.DataMapper(21), new config.ApiConfig(17),
                new dispatch.AdsMapper(22), new app.device.security.MedicalRecordDetailMapper(18), new shape.DataMapper(21), new app.device.security.MedicalRecordDetailMapper(19),
                new config.ApiConfig(16));
    }

    /**
     * Number 6 on ProfileRepositoryUseCase. The delegate built by profileDelegate gets one from this method,
     * and SwitchProfileViewModel gets another through profileSwitchUseCaseOf. The two do not share
     * a repository.
     */
    public final ProfileRepositoryUseCase profileSwitchUseCase() {
        // An instance method, so profileDelegate and profileSwitchUseCaseOf share one definition
        // of the number 6 use case while still getting separate objects.
        return new ProfileRepositoryUseCase(singleton.dispatchersProvider.get(), profileRepository(), 6);
    }

    /**
     * SignUpService, a network data source with the user data store, and a repository with two new
     * ApiConfig objects. One set is built per SignUpFlowUseCase.
     */
    public final SignUpRepositoryImpl signUpRepository() {
        Retrofit retrofit = singleton.retrofitProvider.get();
        SignUpService service = retrofit.create(SignUpService.class);
        SignUpNetworkNetworkDataSourceImpl networkDataSource = new SignUpNetworkNetworkDataSourceImpl(service,
                new config.ApiConfig(26), singleton.userDataStoreProvider(), new config.ApiConfig(29));
        return new SignUpRepositoryImpl(networkDataSource, new config.ApiConfig(23), new config.ApiConfig(18));
    }

    /**
     * Builds a new UserGeneralDataProviderImpl over the application context and wraps it in a
     * CacheProvider on each call. Every dialog-flag reader and writer and both terms-acceptance
     * use cases come through here, so a reader and its writer never share a CacheProvider object.
     */
    public final CacheProvider configRepository() {
        UserGeneralDataProviderImpl dataProvider = new UserGeneralDataProviderImpl(
                GeneratedFactories.provideContext(singleton.applicationContextModule));
        return new CacheProvider(dataProvider);
    }

    /**
     * Returns a new immutable map on each call, keyed by fully qualified class name with a
     * provider as value. No view model is built until a provider's get() runs. Guava's builder
     * keeps insertion order, and build() fails on a repeated key rather than overwriting, so two
     * entries with the same name would stop the map from being built.
     */
    @Override
    public final Map<String, Provider<ViewModel>> getHiltViewModelMapByName() {
        // 98 equals the number of ids the constructor assigns. It is only a sizing hint, so a
        // different value would not change which entries the map holds.
        ImmutableMap.Builder<String, Provider<ViewModel>> builder = ImmutableMap.builderWithExpectedSize(98);
        builder.put("dev.quatavel.heal.features.profile.familymember.AddFamilyMemberViewModel",
                addFamilyMemberViewModelProvider);
        builder.put("dev.quatavel.heal.features.advertisement.AdsSplashScreenViewModel", adsSplashScreenViewModelProvider);
        builder.put("dev.quatavel.heal.features.onboarding.ads.AdsViewModel", adsViewModelProvider);
        builder.put("dev.quatavel.heal.features.applycoupon.ApplyCouponViewModel", applyCouponViewModelProvider);
        builder.put("dev.quatavel.heal.features.appointment.detail.AppointmentDetailViewModel",
                appointmentDetailViewModelProvider);
        builder.put("dev.quatavel.heal.features.appointment.create.onlineinperson.paymentselection.AppointmentPaymentMethodViewModel",
                appointmentPaymentMethodViewModelProvider);
        builder.put("dev.quatavel.heal.features.appointment.create.onlineinperson.paymentsuccess.AppointmentPaymentSuccessViewModel",
                appointmentPaymentSuccessViewModelProvider);
        builder.put("dev.quatavel.heal.features.appointment.listing.AppointmentSearchViewModel",
                appointmentSearchViewModelProvider);
        builder.put("dev.quatavel.heal.features.appointment.success.AppointmentSuccessViewModel",
                appointmentSuccessViewModelProvider);
        builder.put("dev.quatavel.heal.features.medicalrecord.detail.tab.billing.BillingDetailViewModel",
                billingDetailViewModelProvider);
        builder.put("dev.quatavel.heal.features.medicalrecord.detail.tab.billing.BillingViewModel",
                billingViewModelProvider);
        builder.put("dev.quatavel.heal.features.home.ralvavio.RalvaVioViewModel", ralvaVioViewModelProvider);
        builder.put("dev.quatavel.heal.features.appointment.listing.tabs.CancelledAppointmentViewModel",
                cancelledAppointmentViewModelProvider);
        builder.put("dev.quatavel.heal.features.home.chatlist.ChatListViewModel", chatListViewModelProvider);
        builder.put("dev.quatavel.heal.features.firestorechat.chatwithpractitioner.ChatWithPractitionerViewModel",
                chatWithPractitionerViewModelProvider);
        builder.put("dev.quatavel.heal.features.firestorechat.chatwithspecialist.ChatWithSpecialistViewModel",
                chatWithSpecialistViewModelProvider);
        builder.put("dev.quatavel.heal.features.firestorechat.lifecycleaware.ChattingViewModel", chattingViewModelProvider);
        builder.put("dev.quatavel.heal.features.CommonViewModel", commonViewModelProvider);
        builder.put("dev.quatavel.heal.features.appointment.listing.tabs.CompletedAppointmentViewModel",
                completedAppointmentViewModelProvider);
        builder.put("dev.quatavel.heal.features.pharmacy.listing.tab.delivered.DeliveredPharmacyViewModel",
                deliveredPharmacyViewModelProvider);
        builder.put("dev.quatavel.heal.features.medicalrecord.detail.tab.dischargesummary.DischargeSummaryViewModel",
                dischargeSummaryViewModelProvider);
        builder.put("dev.quatavel.heal.features.doctor.filter.DoctorFilterViewModel", doctorFilterViewModelProvider);
        builder.put("dev.quatavel.heal.features.doctor.paging.DoctorPagingViewModel", doctorPagingViewModelProvider);
        builder.put("dev.quatavel.heal.features.doctor.doctorprofile.DoctorProfileViewModel",
                doctorProfileViewModelProvider);
        builder.put("dev.quatavel.heal.features.mypackage.expire.ExpirePackageViewModel", expirePackageViewModelProvider);
        builder.put("dev.quatavel.heal.features.profile.familymember.familymemberprofile.FamilyMemberViewModel",
                familyMemberViewModelProvider);
        builder.put("dev.quatavel.heal.features.findhospitalclinic.hospital.tab.FindHospitalViewModel",
                findHospitalViewModelProvider);
        builder.put("dev.quatavel.heal.features.referral.FriendReferralViewModel", friendReferralViewModelProvider);
        builder.put("dev.quatavel.heal.features.home.belmedex.gift.GiftReceiverViewModel",
                giftReceiverViewModelProvider);
        // Same simple class name as the entry above but a different package, so the two keys are
        // distinct strings. The sale* providers are keyed by the belmedex.detail package names
        // in the same way.
        builder.put("dev.quatavel.heal.features.belmedex.detail.gift.GiftReceiverViewModel",
                saleGiftReceiverViewModelProvider);
        builder.put("dev.quatavel.heal.features.home.slider.HealthAdsSliderViewModel", healthAdsSliderViewModelProvider);
        builder.put("dev.quatavel.heal.features.appointment.create.ondemand.nornevia.NorneViaViewModel",
                norneViaViewModelProvider);
        builder.put("dev.quatavel.heal.features.home.HomeViewModel", homeViewModelProvider);
        builder.put("dev.quatavel.heal.features.findhospitalclinic.doctor.HospitalDoctorViewModel",
                hospitalDoctorViewModelProvider);
        builder.put("dev.quatavel.heal.features.onboarding.introslider.IntroSliderViewModel",
                introSliderViewModelProvider);
        builder.put("dev.quatavel.heal.features.medicalrecord.detail.tab.investigation.InvestigationDetailViewModel",
                investigationDetailViewModelProvider);
        builder.put("dev.quatavel.heal.features.medicalrecord.detail.tab.investigation.InvestigationViewModel",
                investigationViewModelProvider);
        builder.put("dev.quatavel.heal.features.languagechange.LanguageChangeViewModel", languageChangeViewModelProvider);
        builder.put("dev.quatavel.heal.features.login.LoginViewModel", loginViewModelProvider);
        builder.put("dev.quatavel.heal.features.medicalrecord.detail.MedicalRecordDetailViewModel",
                medicalRecordDetailViewModelProvider);
        builder.put("dev.quatavel.heal.features.medicalrecord.main.MedicalRecordMainViewModel",
                medicalRecordMainViewModelProvider);
        builder.put("dev.quatavel.heal.features.medicalrecord.search.MedicalRecordSearchViewModel",
                medicalRecordSearchViewModelProvider);
        builder.put("dev.quatavel.heal.features.home.mycoupon.detail.MyCouponDetailViewModel",
                myCouponDetailViewModelProvider);
        builder.put("dev.quatavel.heal.features.home.mycoupon.list.MyCouponViewModel", myCouponViewModelProvider);
        builder.put("dev.quatavel.heal.features.mypackage.detail.MyPackageDetailViewModel",
                myPackageDetailViewModelProvider);
        builder.put("dev.quatavel.heal.features.mypackage.search.MyPackageSearchViewModel",
                myPackageSearchViewModelProvider);
        builder.put("dev.quatavel.heal.features.mypackage.MyPackageViewModel", myPackageViewModelProvider);
        // Keys follow each class's real package, so NavHostViewModel's key has no features segment
        // and VideoCallViewModel's key sits under twilio.
        builder.put("dev.quatavel.heal.NavHostViewModel", navHostViewModelProvider);
        builder.put("dev.quatavel.heal.features.signup.NewSignUpViewModel", newSignUpViewModelProvider);
        builder.put("dev.quatavel.heal.features.news.NewsViewModel", newsViewModelProvider);
        builder.put("dev.quatavel.heal.features.notification.common.NotificationSharedViewModel",
                notificationSharedViewModelProvider);
        builder.put("dev.quatavel.heal.features.onboarding.OnBoardingViewModel", onBoardingViewModelProvider);
        builder.put("dev.quatavel.heal.features.appointment.reschedule.ondemand.OnDemandRescheduleViewModel",
                onDemandRescheduleViewModelProvider);
        builder.put("dev.quatavel.heal.features.appointment.create.ondemand.choosetype.OnDemandTypeViewModel",
                onDemandTypeViewModelProvider);
        builder.put("dev.quatavel.heal.features.appointment.create.ondemand.OnDemandViewModel", onDemandViewModelProvider);
        builder.put("dev.quatavel.heal.features.appointment.create.onlineinperson.OnlineAppointmentViewModel",
                onlineAppointmentViewModelProvider);
        builder.put("dev.quatavel.heal.features.appointment.reschedule.onlineinperson.OnlineInPersonRescheduleViewModel",
                onlineInPersonRescheduleViewModelProvider);
        builder.put("dev.quatavel.heal.features.signup.verification.OtpVerificationSharedViewModel",
                otpVerificationSharedViewModelProvider);
        builder.put("dev.quatavel.heal.features.verification.OtpVerificationViewModel", otpVerificationViewModelProvider);
        builder.put("dev.quatavel.heal.features.belmedex.tab.PackageChildViewModel", packageChildViewModelProvider);
        builder.put("dev.quatavel.heal.features.home.belmedex.PackageDetailViewModel", packageDetailViewModelProvider);
        builder.put("dev.quatavel.heal.features.belmedex.detail.PackageDetailViewModel",
                belmeDexDetailViewModelProvider);
        builder.put("dev.quatavel.heal.features.home.belmedex.PackageFacilityViewModel",
                packageFacilityViewModelProvider);
        builder.put("dev.quatavel.heal.features.belmedex.detail.PackageFacilityViewModel",
                belmeDexFacilityViewModelProvider);
        builder.put("dev.quatavel.heal.features.home.belmedex.gift.PackageGiftHistoryViewModel",
                packageGiftHistoryViewModelProvider);
        builder.put("dev.quatavel.heal.features.belmedex.detail.gift.PackageGiftHistoryViewModel",
                belmeDexGiftHistoryViewModelProvider);
        builder.put("dev.quatavel.heal.features.home.belmedex.gift.PackageGiftViewModel", packageGiftViewModelProvider);
        builder.put("dev.quatavel.heal.features.belmedex.detail.gift.PackageGiftViewModel",
                belmeDexGiftViewModelProvider);
        builder.put("dev.quatavel.heal.features.belmedex.PackageViewModel", packageViewModelProvider);
        builder.put("dev.quatavel.heal.features.appointment.create.ondemand.paymentselection.PaymentMethodForOnDemandViewModel",
                paymentMethodForOnDemandViewModelProvider);
        builder.put("dev.quatavel.heal.features.payment.PaymentWebViewViewModel", paymentWebViewViewModelProvider);
        builder.put("dev.quatavel.heal.features.pharmacy.delivery.PharmacyDeliveryViewModel",
                pharmacyDeliveryViewModelProvider);
        builder.put("dev.quatavel.heal.features.pharmacy.detail.PharmacyHistoryDetailViewModel",
                pharmacyHistoryDetailViewModelProvider);
        builder.put("dev.quatavel.heal.features.pharmacy.listing.tab.history.PharmacyHistoryViewModel",
                pharmacyHistoryViewModelProvider);
        builder.put("dev.quatavel.heal.features.pharmacy.main.PharmacyMainViewModel", pharmacyMainViewModelProvider);
        builder.put("dev.quatavel.heal.features.pharmacy.pickup.PharmacyPickupViewModel", pharmacyPickupViewModelProvider);
        builder.put("dev.quatavel.heal.features.firestorechat.photoview.PhotoViewModel", photoViewModelProvider);
        builder.put("dev.quatavel.heal.features.biometric.PinEnableViewModel", pinEnableViewModelProvider);
        builder.put("dev.quatavel.heal.features.signup.pre.TorlaVanViewModel", torlaVanViewModelProvider);
        builder.put("dev.quatavel.heal.features.profile.profileedit.ProfileUpdateViewModel",
                profileUpdateViewModelProvider);
        builder.put("dev.quatavel.heal.features.profile.ProfileViewModel", profileViewModelProvider);
        builder.put("dev.quatavel.heal.features.home.belmedex.gift.PurchaseGiftPackageViewModel",
                purchaseGiftPackageViewModelProvider);
        builder.put("dev.quatavel.heal.features.belmedex.detail.gift.PurchaseGiftPackageViewModel",
                salePurchaseGiftPackageViewModelProvider);
        builder.put("dev.quatavel.heal.features.referral.history.RefereeViewModel", refereeViewModelProvider);
        builder.put("dev.quatavel.heal.features.appointment.rescheduled.RescheduledAppointmentViewModel",
                rescheduledAppointmentViewModelProvider);
        builder.put("dev.quatavel.heal.features.appointment.detail.rescheduledhistory.RescheduledHistoryViewModel",
                rescheduledHistoryViewModelProvider);
        builder.put("dev.quatavel.heal.features.doctor.review.ReviewViewModel", reviewViewModelProvider);
        builder.put("dev.quatavel.heal.features.belmedex.servicedoctor.paging.ServiceDoctorFilterViewModel",
                serviceDoctorFilterViewModelProvider);
        builder.put("dev.quatavel.heal.features.belmedex.servicedoctor.paging.ServiceDoctorPagingViewModel",
                serviceDoctorPagingViewModelProvider);
        builder.put("dev.quatavel.heal.features.belmedex.servicedoctor.paging.ServiceDoctorProfileViewModel",
                serviceDoctorProfileViewModelProvider);
        builder.put("dev.quatavel.heal.features.mypackage.detail.ServiceInfoViewModel", serviceInfoViewModelProvider);
        builder.put("dev.quatavel.heal.features.setting.SettingViewModel", settingViewModelProvider);
        builder.put("dev.quatavel.heal.features.signup.SignUpViewModel", signUpViewModelProvider);
        builder.put("dev.quatavel.heal.features.home.chatlist.subscription.SubscriptionViewModel",
                subscriptionViewModelProvider);
        builder.put("dev.quatavel.heal.features.home.switchprofile.SwitchProfileViewModel",
                switchProfileViewModelProvider);
        builder.put("dev.quatavel.heal.features.appointment.listing.tabs.UpcomingAppointmentViewModel",
                upcomingAppointmentViewModelProvider);
        builder.put("dev.quatavel.heal.features.setting.userguide.UserGuideViewModel", userGuideViewModelProvider);
        builder.put("dev.quatavel.heal.twilio.VideoCallViewModel", videoCallViewModelProvider);
        return builder.build();
    }

    /**
     * Calls appointmentService() twice, for the network and cache data sources. It also builds
     * several ResponseMapper objects over the locale store. The network data source receives the
     * user data store and the application context. AppointmentDetailViewModel (id 4) alone causes
     * six calls of this method.
     */
    public final AppointmentRepositoryImpl appointmentRepository() {
        return new AppointmentRepositoryImpl(new AppointmentNetworkDataSourceImpl(appointmentService(),
                new config.ApiConfig(20), new ResponseMapper(singleton.localeStore(), 9),
                new ResponseMapper(singleton.localeStore(), 6), new ResponseMapper(singleton.localeStore(), 5),
                new ResponseMapper(singleton.localeStore(), 7), new ResponseMapper(singleton.localeStore(), 8),
                singleton.userDataStoreProvider(), GeneratedFactories.provideContext(singleton.applicationContextModule)),
                new shape.DataMapper(12),
                new AppointmentCacheDataSourceImpl(appointmentService(), singleton.appDatabaseProvider.get(),
                        new dispatch.AdsMapper(10), new ResponseMapper(singleton.localeStore(), 0), new app.mapper2.ItemMapper()),
                new app.coupon.mapping.CouponMapper(), new app.device.security.MedicalRecordDetailMapper(11), new config.ApiConfig(10), new dispatch.AdsMapper(13),
                new ResponseMapper(singleton.localeStore(), 4), new AppSettingsNavigator());
    }

    /**
     * A separate service object from Retrofit.create on each call, like pharmacyService,
     * doctorService and firestoreChatService.
     */
    public final AppointmentService appointmentService() {
        Retrofit retrofit = singleton.retrofitProvider.get();
        return retrofit.create(AppointmentService.class);
    }

    /**
     * Both the network data source and the repository take the singleton user data store.
     * AuthService is created anew per call.
     */
    public final AuthRepositoryImpl authRepository() {
        Retrofit retrofit = singleton.retrofitProvider.get();
        AuthService service = retrofit.create(AuthService.class);
        AuthNetworkDataSourceImpl networkDataSource = new AuthNetworkDataSourceImpl(service, new config.ApiConfig(27),
                singleton.userDataStoreProvider());
        return new AuthRepositoryImpl(networkDataSource, singleton.userDataStoreProvider());
    }

    /**
     * The network data source joins a FirestoreChatService with the singleton Firestore chat
     * client, chat storage, application context and user data store, and gets the locale store
     * twice. The cache data source gets a second service object and the singleton database.
     */
    public final ChatRepositoryImpl chatRepository() {
        return new ChatRepositoryImpl(new ChatNetworkDataSourceImpl(firestoreChatService(),
                AppSingletonComponent.firestoreChatClientOf(singleton), new mapper.ChatFileMapper(),
                singleton.chatStorageProvider.get(), GeneratedFactories.provideContext(singleton.applicationContextModule),
                singleton.userDataStoreProvider(), singleton.localeStore(), new shape.DataMapper(23),
                singleton.localeStore()),
                new ChatInfoCacheDataSourceImpl(firestoreChatService(), singleton.appDatabaseProvider.get(),
                        new mapper.ChatInfoMapper(), new mapper.ChatInfoDbMapper(), singleton.userDataStoreProvider()),
                new mapper.ChatFileMapper(), new mapper.ChatInfoMapper(), new Object(), new Object());
    }

    /**
     * This CacheProvider uses the ModelMapper constructor, not the context-backed data provider
     * built by configRepository(). The coupon repository's config therefore does not read the same
     * source as the dialog-flag and terms use cases.
     */
    public final CouponRepositoryImpl couponRepository() {
        // Creates four LocalizedMapper objects for the network data source and a fifth for the
        // repository, all over singleton.localeStore(). ModelMapper and CacheToDomainDoctorMapper
        // are also passed to the repository.
        Retrofit retrofit = singleton.retrofitProvider.get();
        CouponService service = retrofit.create(CouponService.class);
        CouponNetworkDataSourceImpl networkDataSource = new CouponNetworkDataSourceImpl(service,
                new LocalizedMapper(singleton.localeStore()),
                new LocalizedMapper(singleton.localeStore()),
                new LocalizedMapper(singleton.localeStore()), new LocalizedMapper(singleton.localeStore()));
        return new CouponRepositoryImpl(networkDataSource, new ModelMapper(), new cachemapper.CacheToDomainDoctorMapper(),
                new LocalizedMapper(singleton.localeStore()));
    }

    /**
     * Like pharmacyRepository, it calls doctorService() twice: once for the network data source
     * with three LocalizedMapper objects, and once for the cache data source over the singleton
     * database.
     */
    public final DoctorRepositoryImpl doctorRepository() {
        return new DoctorRepositoryImpl(new DoctorNetworkDataSourceImpl(doctorService(),
                new LocalizedMapper(singleton.localeStore()), new LocalizedMapper(singleton.localeStore()),
                new LocalizedMapper(singleton.localeStore())), new detailmapper.NotificationNetworkToCacheMapper(),
                new DoctorCacheDataSourceImpl(new LocalizedMapper(singleton.localeStore()), new ModelMapper(),
                        doctorService(), singleton.appDatabaseProvider.get()),
                new cachemapper.CacheToDomainDoctorMapper(), new specialitymapper.NetworkToDomainDoctorSpecialityMapper(), new doctormapper.NetworkToDomainDoctorMapper());
    }

    public final DoctorService doctorService() {
        Retrofit retrofit = singleton.retrofitProvider.get();
        return retrofit.create(DoctorService.class);
    }

    public final FirestoreChatService firestoreChatService() {
        Retrofit retrofit = singleton.retrofitProvider.get();
        return retrofit.create(FirestoreChatService.class);
    }

    /**
     * These static accessors forward to instance methods so that SwitchingProvider can call them
     * with its component. Each still builds a new object, except savedStateHandleOf.
     */
    public static ProfileRepositoryUseCase profileSwitchUseCaseOf(AppViewModelFactoryModule component) {
        return component.profileSwitchUseCase();
    }

    public static GeneralRepositoryImpl generalRepositoryOf(AppViewModelFactoryModule component) {
        return component.generalRepository();
    }

    public static AuthRepositoryImpl authRepositoryOf(AppViewModelFactoryModule component) {
        return component.authRepository();
    }

    public static AppointmentRepositoryImpl appointmentRepositoryOf(AppViewModelFactoryModule component) {
        return component.appointmentRepository();
    }

    /**
     * The one accessor that returns stored state rather than a new object.
     */
    public static SavedStateHandle savedStateHandleOf(AppViewModelFactoryModule component) {
        return component.savedStateHandle;
    }

    /**
     * Ids 15 and 93 receive a chat repository directly through here, beside any chat use cases
     * that build their own.
     */
    public static ChatRepositoryImpl chatRepositoryOf(AppViewModelFactoryModule component) {
        return component.chatRepository();
    }

    /**
     * Ids 19 and 73 take the pharmacy repository directly rather than a use case.
     */
    public static PharmacyRepositoryImpl pharmacyRepositoryOf(AppViewModelFactoryModule component) {
        return component.pharmacyRepository();
    }

    /**
     * Ids 22, 33 and 88 take a doctor repository together with the shared saved-state handle.
     */
    public static DoctorRepositoryImpl doctorRepositoryOf(AppViewModelFactoryModule component) {
        return component.doctorRepository();
    }

    /**
     * Creates the view model whose position in the view-model map equals {@link #id}.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
        /**
         * The same object as component.singleton, because the outer constructor passes its own
         * singleton argument both here and into the component field.
         */
        public final AppSingletonComponent singleton;
        public final AppViewModelFactoryModule component;
        /**
         * Fixed at construction. It selects the case in get() and must match this provider's key
         * in the name map.
         */
        public final int id;

        /**
         * Builds a new view model and dependency graph on every call and keeps no reference to it,
         * so caching is up to whoever holds the provider. For example, the key for
         * PharmacyMainViewModel maps to the provider with id 74, whose case builds pharmacy use
         * case 4, user flag 3, its setter and appointment use case 4. The cast to T is unchecked.
         */
        @Override
        public final T get() {
            switch (id) {
                // AddFamilyMemberViewModel gets GeneralSuspendUseCase 12 and 10, the same numbers
                // as countryCodeUseCase and bloodTypeUseCase, and ProfileRepositoryUseCase 0 and
                // 3, which no named factory builds. All four are built inline, each on its own
                // repository, ahead of a new profile delegate.
                case 0:
                    // Three ProfileRepositoryUseCase and GeneralSuspendUseCase instances are built inline with
                    // numbers 14, 0 and 1 that no named factory uses. Each argument reaches a
                    // separate repository instance. The order of the eight GeneralSuspendUseCase
                    // arguments must stay as the constructor expects, since they share a type.
                    return (T) new AddFamilyMemberViewModel(
                            new GeneralSuspendUseCase(component.singleton.dispatchersProvider.get(), component.generalRepository(), 12),
                            new GeneralSuspendUseCase(component.singleton.dispatchersProvider.get(), component.generalRepository(), 10),
                            new ProfileRepositoryUseCase(component.singleton.dispatchersProvider.get(), component.profileRepository(), 0),
                            new ProfileRepositoryUseCase(component.singleton.dispatchersProvider.get(), component.profileRepository(), 3),
                            profileDelegate(component), singleton.errorHandlerProvider.get());
                // Repository-first number 4, built inline. No named factory uses that number.
                case 1:
                    return (T) new AdsSplashScreenViewModel(
                            new GeneralSuspendUseCase(component.generalRepository(), component.singleton.dispatchersProvider.get(), 4),
                            singleton.errorHandlerProvider.get());
                case 2:
                    return (T) new AdsViewModel();
                // The two CouponUseCase objects, 1 then 3, share a type, so their order fixes
                // which constructor parameter receives which. Each has its own coupon repository.
                case 3:
                    return (T) new ApplyCouponViewModel(
                            new CouponUseCase(component.singleton.dispatchersProvider.get(), component.couponRepository(), 1),
                            new CouponUseCase(component.singleton.dispatchersProvider.get(), component.couponRepository(), 3),
                            singleton.errorHandlerProvider.get(), singleton.eventBusProvider.get());
                // The broadest graph in this switch. It builds six separate appointment
                // repositories (through appointmentDetailUseCase, RejectCall, the inline 3 and 0
                // use cases and the two missed-call notifiers) and an auth repository. It also
                // takes the singleton call state, audio, call client, notification manager,
                // notifier, sound player and call event providers.
                case 4:
                    return (T) new AppointmentDetailViewModel(appointmentDetailUseCase(component),
                            singleton.errorHandlerProvider.get(), component.authRepository(),
                            new RejectCall(component.singleton.dispatchersProvider.get(), component.appointmentRepository()),
                            singleton.callStateHolderProvider.get(), singleton.audioControllerProvider.get(),
                            new AppointmentUseCase(component.singleton.dispatchersProvider.get(), component.appointmentRepository(), 3),
                            new AppointmentUseCase(component.singleton.dispatchersProvider.get(), component.appointmentRepository(), 0),
                            singleton.callClientProvider.get(), singleton.notificationManagerProvider.get(),
                            singleton.callNotifierProvider.get(), singleton.callSoundPlayerProvider.get(),
                            new NotifyPatientMissedCall(component.singleton.dispatchersProvider.get(),
                                    component.appointmentRepository()),
                            new NotifyDoctorMissedCall(component.singleton.dispatchersProvider.get(),
                                    component.appointmentRepository()),
                            singleton.callEventsProvider.get(), singleton.eventBusProvider.get());
                // AppointmentUseCase number 1 is built inline. It is the only use case of this
                // screen, followed by the error handler and analytics logger.
                case 5:
                    return (T) new AppointmentPaymentMethodViewModel(
                            new AppointmentUseCase(component.singleton.dispatchersProvider.get(), component.appointmentRepository(), 1),
                            singleton.errorHandlerProvider.get(), singleton.analyticsLoggerProvider.get());
                case 6:
                    return (T) new AppointmentPaymentSuccessViewModel(singleton.errorHandlerProvider.get());
                // Reads savedStateHandle as a field, while ids 18, 22, 33 and 88 call
                // savedStateHandleOf. Both paths return the same handle.
                case 7:
                    return (T) new AppointmentSearchViewModel(component.appointmentRepository(), component.savedStateHandle,
                            singleton.errorHandlerProvider.get(), singleton.eventBusProvider.get());
                case 8:
                    return (T) new AppointmentSuccessViewModel();
                // Three MedicalRecordUseCase objects, 3, 4 and 0, all inline and all of one type.
                // Their order must follow the constructor's parameter order.
                case 9:
                    return (T) new BillingDetailViewModel(
                            new MedicalRecordUseCase(component.singleton.dispatchersProvider.get(), component.medicalRecordRepository(), 3),
                            new MedicalRecordUseCase(component.singleton.dispatchersProvider.get(), component.medicalRecordRepository(), 4),
                            new MedicalRecordUseCase(component.singleton.dispatchersProvider.get(), component.medicalRecordRepository(), 0),
                            singleton.errorHandlerProvider.get());
                // Number 2 inline. It is the only MedicalRecordUseCase outside the named factories
                // apart from those of id 9.
                case 10:
                    return (T) new BillingViewModel(
                            new MedicalRecordUseCase(component.singleton.dispatchersProvider.get(), component.medicalRecordRepository(), 2),
                            singleton.errorHandlerProvider.get());
                // No repository: the use case reads the singleton general network data source
                // directly, as newsUseCase does.
                case 11:
                    return (T) new RalvaVioViewModel(new usecase.FetchAmbulanceListUseCase(
                            component.singleton.dispatchersProvider.get(), AppSingletonComponent.generalNetworkDataSourceOf(component.singleton)));
                case 12:
                    return (T) new CancelledAppointmentViewModel(component.appointmentRepository(),
                            singleton.errorHandlerProvider.get(), singleton.eventBusProvider.get());
                // Passes the error handler to the constructor and then assigns exception from
                // another get() call. The view model holds two GeneralSuspendUseCase objects built
                // differently, an inline repository-first 0 and familyChatGeneralUseCase's 17,
                // plus a familyChatDelete that wraps yet another 17.
                case 13:
                    {
                        BaseViewModel viewModel = new ChatListViewModel(component.chatRepository(),
                                new GeneralSuspendUseCase(component.generalRepository(), component.singleton.dispatchersProvider.get(), 0),
                                component.familyChatGeneralUseCase(), singleton.errorHandlerProvider.get(),
                                singleton.eventBusProvider.get(), familyChatDelete(component),
                                singleton.analyticsLoggerProvider.get(), chatBadgeUseCase(component));
                        viewModel.exception = component.singleton.errorHandlerProvider.get();
                        return (T) viewModel;
                    }
                // Every argument that needs a repository builds its own. That gives five general
                // repositories (the queue-state, update, clear, set-started and started-state
                // arguments) and seven chat repositories, plus the separate ChatRepositoryImpl2,
                // so no two arguments share a repository object. The exception field is then set
                // again after construction.
                case 14:
                    {
                        BaseViewModel viewModel = new ChatWithPractitionerViewModel(chatMessageSource(component),
                                chatRoomUseCase(component), chatQueueStateUseCase(component),
                                new UpdateCurrentChatQueue(component.singleton.dispatchersProvider.get(),
                                        component.generalRepository()),
                                new ClearCurrentChatQueue(component.singleton.dispatchersProvider.get(),
                                        component.generalRepository()),
                                chatQueueUseCase(component),
                                new SetChatStarted(component.singleton.dispatchersProvider.get(), component.generalRepository()),
                                chatStartedStateUseCase(component),
                                new NotifySupportChat(component.singleton.dispatchersProvider.get(), component.chatRepository()),
                                new SendEndChatRoomRequest(component.singleton.dispatchersProvider.get(),
                                        component.chatRepository()),
                                new CancelChatQueue(component.singleton.dispatchersProvider.get(), component.chatRepository()),
                                new UpdateChatQueue(component.singleton.dispatchersProvider.get(), component.chatRepository()),
                                chatEndUseCase(component), singleton.errorHandlerProvider.get(),
                                singleton.eventBusProvider.get(), singleton.analyticsLoggerProvider.get());
                        viewModel.exception = component.singleton.errorHandlerProvider.get();
                        return (T) viewModel;
                    }
                case 15:
                    {
                        // Built through a factory method rather than new. The argument list
                        // matches id 14 except for an extra ChatRepositoryUseCase (3) and a trailing chat
                        // repository, which is yet another separate instance.
                        ChatWithSpecialistViewModel viewModel = GeneratedFactories.newChatWithSpecialistViewModel(
                                chatMessageSource(component), chatRoomUseCase(component), chatQueueStateUseCase(component),
                                new UpdateCurrentChatQueue(component.singleton.dispatchersProvider.get(),
                                        component.generalRepository()),
                                new ClearCurrentChatQueue(component.singleton.dispatchersProvider.get(),
                                        component.generalRepository()),
                                chatQueueUseCase(component),
                                new SetChatStarted(component.singleton.dispatchersProvider.get(), component.generalRepository()),
                                chatStartedStateUseCase(component),
                                new NotifySupportChat(component.singleton.dispatchersProvider.get(), component.chatRepository()),
                                new SendEndChatRoomRequest(component.singleton.dispatchersProvider.get(),
                                        component.chatRepository()),
                                new ChatRepositoryUseCase(component.singleton.dispatchersProvider.get(), component.chatRepository(), 3),
                                new CancelChatQueue(component.singleton.dispatchersProvider.get(), component.chatRepository()),
                                new UpdateChatQueue(component.singleton.dispatchersProvider.get(), component.chatRepository()),
                                chatEndUseCase(component), singleton.errorHandlerProvider.get(),
                                singleton.eventBusProvider.get(), singleton.analyticsLoggerProvider.get(),
                                chatRepositoryOf(component));
                        // Sets exception after the factory returns, matching the inline assignment
                        // in ids 13 and 14.
                        injectChatWithSpecialistViewModel(component, viewModel);
                        return (T) viewModel;
                    }
                // Mixes component factories with singleton accessors for the file uploader, event
                // bus and analytics logger. The factory takes no error handler, so
                // injectChattingViewModel supplies it afterwards.
                case 16:
                    {
                        ChattingViewModel viewModel = GeneratedFactories.newChattingViewModel(chatMessageSource(component),
                                chattingUseCase(component), AppSingletonComponent.chatFileUploaderProviderOf(singleton).get(),
                                chatNotificationUseCase(component), notifyVelnoRex(component),
                                AppSingletonComponent.eventBusProviderOf(singleton).get(),
                                AppSingletonComponent.analyticsLoggerProviderOf(singleton).get());
                        injectChattingViewModel(component, viewModel);
                        return (T) viewModel;
                    }
                // Eleven arguments, mostly from named factories: payment status, push token
                // deletion, the two clear-data use cases, appointment 7, the Firebase credential,
                // general 19 and setting 2. Each of those that needs a repository has its own.
                // Firebase auth and the event bus come from the singleton.
                case 17:
                    return (T) new CommonViewModel(paymentStatusUseCase(component), deletePushyToken(component),
                            clearAppData(component), clearAppDataFor401(component), commonAppointmentUseCase(component),
                            generalSettingUseCase(component), AppSingletonComponent.errorHandlerProviderOf(singleton).get(),
                            AppSingletonComponent.firebaseAuthProviderOf(singleton).get(), commonGeneralUseCase(component),
                            settingUseCase(component), AppSingletonComponent.eventBusProviderOf(singleton).get());
                case 18:
                    return (T) new CompletedAppointmentViewModel(appointmentRepositoryOf(component),
                            savedStateHandleOf(component), AppSingletonComponent.errorHandlerProviderOf(singleton).get(),
                            AppSingletonComponent.eventBusProviderOf(singleton).get());
                case 19:
                    return (T) new DeliveredPharmacyViewModel(AppSingletonComponent.errorHandlerProviderOf(singleton).get(),
                            pharmacyRepositoryOf(component), AppSingletonComponent.eventBusProviderOf(singleton).get());
                case 20:
                    return (T) new DischargeSummaryViewModel(AppSingletonComponent.errorHandlerProviderOf(singleton).get());
                case 21:
                    return (T) new DoctorFilterViewModel(doctorFilterUseCase(component),
                            AppSingletonComponent.errorHandlerProviderOf(singleton).get());
                case 22:
                    return (T) new DoctorPagingViewModel(doctorRepositoryOf(component), savedStateHandleOf(component));
                case 23:
                    return (T) new DoctorProfileViewModel(doctorProfileUseCase(component),
                            AppSingletonComponent.errorHandlerProviderOf(singleton).get());
                case 24:
                    return (T) new ExpirePackageViewModel(myPackageSearchUseCase(component),
                            AppSingletonComponent.errorHandlerProviderOf(singleton).get());
                // Ten arguments, seven of them GeneralSuspendUseCase or ProfileRepositoryUseCase.
                // Since same-typed positions can be swapped without a compile error, their order
                // alone decides which number each parameter gets. The profile delegate sits
                // between gender and blood type.
                case 25:
                    return (T) new FamilyMemberViewModel(profileDetailUseCase(component),
                            familyMemberDetailUseCase(component), regionUseCase(component), townshipUseCase(component),
                            genderUseCase(component), profileDelegate(component), bloodTypeUseCase(component),
                            relationshipUseCase(component), updateFamilyMemberDetail(component),
                            AppSingletonComponent.errorHandlerProviderOf(singleton).get());
                // Uses findHospitalRepository, then sets exception because the factory takes no
                // error handler.
                case 26:
                    {
                        FindHospitalViewModel viewModel = GeneratedFactories.newFindHospitalViewModel(
                                findHospitalRepository(component));
                        injectFindHospitalViewModel(component, viewModel);
                        return (T) viewModel;
                    }
                case 27:
                    return (T) new FriendReferralViewModel(referralUseCase(component),
                            AppSingletonComponent.errorHandlerProviderOf(singleton).get());
                case 28:
                    return (T) new GiftReceiverViewModel();
                case 29:
                    // Fully qualified because the home.belmedex.gift class of the same simple
                    // name is imported.
                    return (T) new dev.quatavel.heal.features.belmedex.detail.gift.GiftReceiverViewModel();
                case 30:
                    return (T) new HealthAdsSliderViewModel(AppSingletonComponent.errorHandlerProviderOf(singleton).get());
                case 31:
                    return (T) new NorneViaViewModel(norneViaUseCase(component),
                            AppSingletonComponent.errorHandlerProviderOf(singleton).get());
                // Four use cases from four repository kinds plus the error handler. This
                // chatBadgeUseCase is separate from the one id 13 holds, and adsUseCase builds its
                // own ads chain.
                case 32:
                    return (T) new HomeViewModel(homeAppointmentUseCase(component),
                            AppSingletonComponent.errorHandlerProviderOf(singleton).get(), adsUseCase(component),
                            homeGeneralUseCase(component), chatBadgeUseCase(component));
                case 33:
                    return (T) new HospitalDoctorViewModel(doctorRepositoryOf(component), savedStateHandleOf(component),
                            AppSingletonComponent.errorHandlerProviderOf(singleton).get());
                case 34:
                    return (T) new IntroSliderViewModel(onBoardingUseCase(component),
                            AppSingletonComponent.errorHandlerProviderOf(singleton).get());
                case 35:
                    return (T) new InvestigationDetailViewModel(investigationDetailUseCase(component),
                            AppSingletonComponent.errorHandlerProviderOf(singleton).get(),
                            investigationFileUseCase(component));
                case 36:
                    return (T) new InvestigationViewModel(investigationListUseCase(component),
                            AppSingletonComponent.errorHandlerProviderOf(singleton).get());
                case 37:
                    return (T) new LanguageChangeViewModel(currentLocaleUseCase(component), updateLocale(component),
                            AppSingletonComponent.errorHandlerProviderOf(singleton).get());
                // Login gets auth use cases 1 and 2 and a separate ads chain from adsUseCase, with
                // the error handler third.
                case 38:
                    return (T) new LoginViewModel(loginUseCase(component), loginCodeUseCase(component),
                            AppSingletonComponent.errorHandlerProviderOf(singleton).get(), adsUseCase(component));
                case 39:
                    return (T) new MedicalRecordDetailViewModel(medicalRecordDetailUseCase(component),
                            AppSingletonComponent.analyticsLoggerProviderOf(singleton).get(),
                            AppSingletonComponent.errorHandlerProviderOf(singleton).get());
                case 40:
                    return (T) new MedicalRecordMainViewModel(medicalRecordMainUseCase(component),
                            AppSingletonComponent.analyticsLoggerProviderOf(singleton).get(),
                            AppSingletonComponent.errorHandlerProviderOf(singleton).get());
                case 41:
                    return (T) new MedicalRecordSearchViewModel(medicalRecordSearchUseCase(component),
                            AppSingletonComponent.errorHandlerProviderOf(singleton).get());
                case 42:
                    return (T) new MyCouponDetailViewModel(couponDetailUseCase(component),
                            AppSingletonComponent.errorHandlerProviderOf(singleton).get());
                case 43:
                    return (T) new MyCouponViewModel(AppSingletonComponent.errorHandlerProviderOf(singleton).get(),
                            couponListUseCase(component));
                case 44:
                    return (T) new MyPackageDetailViewModel(packageDetailUseCase(component),
                            myPackageServiceUseCase(component), myPackageUsageUseCase(component),
                            AppSingletonComponent.errorHandlerProviderOf(singleton).get());
                case 45:
                    return (T) new MyPackageSearchViewModel(myPackageSearchUseCase(component),
                            AppSingletonComponent.errorHandlerProviderOf(singleton).get());
                case 46:
                    return (T) new MyPackageViewModel(myPackageListUseCase(component),
                            AppSingletonComponent.errorHandlerProviderOf(singleton).get());
                // Gets only the user flag 2 and auth 0 use cases, and no error handler.
                case 47:
                    return (T) new NavHostViewModel(navHostConfigUseCase(component), navHostAuthUseCase(component));
                // Receives a new SignUpFormMapper directly rather than through a factory, between
                // the two SignUpFlowUseCase objects and authTokenUseCase.
                case 48:
                    return (T) new NewSignUpViewModel(signUpUseCase(component), torlaVanUseCase(component),
                            new app.signup.SignUpFormMapper(), authTokenUseCase(component),
                            AppSingletonComponent.errorHandlerProviderOf(singleton).get());
                // Takes an auth repository directly through authRepositoryOf, beside the locale
                // and website use cases.
                case 49:
                    return (T) new NewsViewModel(authRepositoryOf(component), currentLocaleUseCase(component),
                            newsUseCase(component), AppSingletonComponent.errorHandlerProviderOf(singleton).get());
                case 50:
                    return (T) new NotificationSharedViewModel(generalRepositoryOf(component),
                            chatNotificationUseCase(component), familyChatDelete(component),
                            AppSingletonComponent.errorHandlerProviderOf(singleton).get(), notificationUseCase(component));
                case 51:
                    return (T) new OnBoardingViewModel(acceptTermsAndConditions(component));
                // The sp dialog flag reader and writer come first, then AppointmentUseCase 5 and
                // 14. Those two share a type, so their order is significant.
                case 52:
                    return (T) new OnDemandRescheduleViewModel(spDialogFlagUseCase(component),
                            setSpShowedDialogFlag(component), onDemandAppointmentUseCase(component),
                            onDemandRescheduleUseCase(component),
                            AppSingletonComponent.errorHandlerProviderOf(singleton).get());
                case 53:
                    return (T) new OnDemandTypeViewModel(onDemandTypeUseCase(component), onDemandDoctorUseCase(component),
                            AppSingletonComponent.errorHandlerProviderOf(singleton).get());
                case 54:
                    return (T) new OnDemandViewModel(acceptSpTermsAndConditions(component), spDialogFlagUseCase(component),
                            setSpShowedDialogFlag(component), onDemandAppointmentUseCase(component),
                            AppSingletonComponent.errorHandlerProviderOf(singleton).get(),
                            AppSingletonComponent.analyticsLoggerProviderOf(singleton).get());
                // doctorProfileUseCase (DoctorUseCase 0) appears here beside appointment use cases
                // 6 and 10. The slot use case 10 comes after the error handler.
                case 55:
                    return (T) new OnlineAppointmentViewModel(onlineInPersonDialogFlagUseCase(component),
                            setOnlineInPersonShowedDialogFlag(component), doctorProfileUseCase(component),
                            onlineInPersonAppointmentUseCase(component),
                            AppSingletonComponent.errorHandlerProviderOf(singleton).get(),
                            onlineAppointmentSlotUseCase(component),
                            AppSingletonComponent.analyticsLoggerProviderOf(singleton).get());
                // Three AppointmentUseCase objects in a row, 6, 13 and 12, so their order must
                // match the constructor.
                case 56:
                    return (T) new OnlineInPersonRescheduleViewModel(onlineInPersonDialogFlagUseCase(component),
                            setOnlineInPersonShowedDialogFlag(component), onlineInPersonAppointmentUseCase(component),
                            onlineInPersonRescheduleUseCase(component), rescheduleTimeSlotUseCase(component),
                            AppSingletonComponent.errorHandlerProviderOf(singleton).get());
                case 57:
                    return (T) new OtpVerificationSharedViewModel(otpSharedUseCase(component), otpAuthUseCase(component),
                            authTokenUseCase(component), AppSingletonComponent.errorHandlerProviderOf(singleton).get());
                case 58:
                    return (T) new OtpVerificationViewModel(otpVerificationUseCase(component), loginUseCase(component),
                            AppSingletonComponent.errorHandlerProviderOf(singleton).get());
                // Takes only the singleton package event bus. PackageViewModel (id 68) reads the
                // same provider.
                case 59:
                    return (T) new PackageChildViewModel(AppSingletonComponent.packageEventBusProviderOf(singleton).get());
                case 60:
                    return (T) new PackageDetailViewModel(packageDetailUseCase(component),
                            AppSingletonComponent.analyticsLoggerProviderOf(singleton).get(),
                            AppSingletonComponent.errorHandlerProviderOf(singleton).get());
                case 61:
                    // The belmedex.detail class with the same dependencies as id 60. Each gets
                    // its own use case and repository.
                    return (T) new dev.quatavel.heal.features.belmedex.detail.PackageDetailViewModel(
                            packageDetailUseCase(component), AppSingletonComponent.analyticsLoggerProviderOf(singleton).get(),
                            AppSingletonComponent.errorHandlerProviderOf(singleton).get());
                case 62:
                    return (T) new PackageFacilityViewModel(packageFacilityUseCase(component),
                            createPaymentForPackage(component), packagePaymentUseCase(component),
                            AppSingletonComponent.analyticsLoggerProviderOf(singleton).get(),
                            AppSingletonComponent.errorHandlerProviderOf(singleton).get());
                case 63:
                    // Same dependencies as id 62 for the belmedex.detail variant. The two
                    // purchase-gift view models (ids 81 and 82) are wired the same way.
                    return (T) new dev.quatavel.heal.features.belmedex.detail.PackageFacilityViewModel(
                            packageFacilityUseCase(component), createPaymentForPackage(component),
                            packagePaymentUseCase(component), AppSingletonComponent.analyticsLoggerProviderOf(singleton).get(),
                            AppSingletonComponent.errorHandlerProviderOf(singleton).get());
                case 64:
                    return (T) new PackageGiftHistoryViewModel(AppSingletonComponent.errorHandlerProviderOf(singleton).get(),
                            giftHistoryUseCase(component), AppSingletonComponent.eventBusProviderOf(singleton).get());
                case 65:
                    return (T) new dev.quatavel.heal.features.belmedex.detail.gift.PackageGiftHistoryViewModel(
                            AppSingletonComponent.errorHandlerProviderOf(singleton).get(), giftHistoryUseCase(component),
                            AppSingletonComponent.eventBusProviderOf(singleton).get());
                case 66:
                    return (T) new PackageGiftViewModel(packageGiftUseCase(component), giftCheckUseCase(component),
                            AppSingletonComponent.errorHandlerProviderOf(singleton).get(),
                            AppSingletonComponent.eventBusProviderOf(singleton).get());
                case 67:
                    return (T) new dev.quatavel.heal.features.belmedex.detail.gift.PackageGiftViewModel(
                            packageGiftUseCase(component), giftCheckUseCase(component),
                            AppSingletonComponent.errorHandlerProviderOf(singleton).get(),
                            AppSingletonComponent.eventBusProviderOf(singleton).get());
                case 68:
                    return (T) new PackageViewModel(AppSingletonComponent.packageEventBusProviderOf(singleton).get());
                case 69:
                    return (T) new PaymentMethodForOnDemandViewModel(onDemandPaymentUseCase(component),
                            AppSingletonComponent.errorHandlerProviderOf(singleton).get(),
                            AppSingletonComponent.analyticsLoggerProviderOf(singleton).get());
                case 70:
                    return (T) new PaymentWebViewViewModel(createPayment(component),
                            AppSingletonComponent.errorHandlerProviderOf(singleton).get());
                // Three PharmacyUseCase objects (2, 3, 0) of one type in order. Each is on its own
                // repository, which itself holds two PharmacyService objects.
                case 71:
                    return (T) new PharmacyDeliveryViewModel(pharmacyDeliveryUseCase(component),
                            pharmacyCityUseCase(component), pharmacyTownshipUseCase(component),
                            AppSingletonComponent.errorHandlerProviderOf(singleton).get(),
                            AppSingletonComponent.analyticsLoggerProviderOf(singleton).get());
                case 72:
                    return (T) new PharmacyHistoryDetailViewModel(AppSingletonComponent.errorHandlerProviderOf(singleton).get(),
                            pharmacyHistoryDetailUseCase(component));
                case 73:
                    return (T) new PharmacyHistoryViewModel(AppSingletonComponent.errorHandlerProviderOf(singleton).get(),
                            pharmacyRepositoryOf(component), AppSingletonComponent.eventBusProviderOf(singleton).get());
                // Combines pharmacy use case 4, the pharmacy dialog flag pair and appointment
                // detail use case 4.
                case 74:
                    return (T) new PharmacyMainViewModel(pharmacyMainUseCase(component), pharmacyDialogFlagUseCase(component),
                            setPharmacyShowedDialogFlag(component), appointmentDetailUseCase(component),
                            AppSingletonComponent.errorHandlerProviderOf(singleton).get());
                case 75:
                    return (T) new PharmacyPickupViewModel(pharmacyPickupUseCase(component),
                            AppSingletonComponent.analyticsLoggerProviderOf(singleton).get(),
                            AppSingletonComponent.errorHandlerProviderOf(singleton).get());
                case 76:
                    return (T) new PhotoViewModel(photoUseCase(component),
                            AppSingletonComponent.errorHandlerProviderOf(singleton).get());
                // No error handler: only the pin writer and GeneralFlowUseCase 1.
                case 77:
                    return (T) new PinEnableViewModel(setPinNumber(component), pinEnableUseCase(component));
                // TorlaVanViewModel gets SignUpFlowUseCase 0, then GeneralSuspendUseCase 12
                // dispatchers-first and 1 repository-first.
                case 78:
                    return (T) new TorlaVanViewModel(torlaVanUseCase(component), countryCodeUseCase(component),
                            torlaVanGeneralUseCase(component), AppSingletonComponent.errorHandlerProviderOf(singleton).get());
                // fetchUserOf is passed as it is returned, with no get(), unlike the
                // provider-backed singleton arguments around it.
                case 79:
                    return (T) new ProfileUpdateViewModel(profileDetailUseCase(component), updateProfile(component),
                            regionUseCase(component), townshipUseCase(component), genderUseCase(component),
                            bloodTypeUseCase(component), relationshipUseCase(component),
                            AppSingletonComponent.fetchUserOf(singleton),
                            AppSingletonComponent.errorHandlerProviderOf(singleton).get(), profileDelegate(component));
                case 80:
                    return (T) new ProfileViewModel(AppSingletonComponent.fetchUserOf(singleton),
                            profileInfoUseCase(component), profileRefreshUseCase(component), profileDelegate(component),
                            AppSingletonComponent.errorHandlerProviderOf(singleton).get());
                case 81:
                    return (T) new PurchaseGiftPackageViewModel(packageFacilityUseCase(component),
                            createPaymentForPackage(component), packagePaymentUseCase(component),
                            AppSingletonComponent.analyticsLoggerProviderOf(singleton).get(),
                            AppSingletonComponent.errorHandlerProviderOf(singleton).get());
                case 82:
                    return (T) new dev.quatavel.heal.features.belmedex.detail.gift.PurchaseGiftPackageViewModel(
                            packageFacilityUseCase(component), createPaymentForPackage(component),
                            packagePaymentUseCase(component), AppSingletonComponent.analyticsLoggerProviderOf(singleton).get(),
                            AppSingletonComponent.errorHandlerProviderOf(singleton).get());
                // Gets a general repository directly and its own profile delegate.
                case 83:
                    return (T) new RefereeViewModel(generalRepositoryOf(component),
                            AppSingletonComponent.errorHandlerProviderOf(singleton).get(), profileDelegate(component));
                case 84:
                    return (T) new RescheduledAppointmentViewModel(appointmentDetailUseCase(component),
                            AppSingletonComponent.errorHandlerProviderOf(singleton).get());
                case 85:
                    return (T) new RescheduledHistoryViewModel(rescheduledHistoryUseCase(component),
                            AppSingletonComponent.errorHandlerProviderOf(singleton).get());
                case 86:
                    return (T) new ReviewViewModel();
                case 87:
                    return (T) new ServiceDoctorFilterViewModel(doctorFilterUseCase(component),
                            AppSingletonComponent.errorHandlerProviderOf(singleton).get());
                case 88:
                    return (T) new ServiceDoctorPagingViewModel(doctorRepositoryOf(component), savedStateHandleOf(component));
                case 89:
                    return (T) new ServiceDoctorProfileViewModel(doctorProfileUseCase(component),
                            AppSingletonComponent.errorHandlerProviderOf(singleton).get());
                case 90:
                    return (T) new ServiceInfoViewModel(serviceInfoUseCase(component),
                            AppSingletonComponent.errorHandlerProviderOf(singleton).get());
                case 91:
                    return (T) new SettingViewModel(settingUseCase(component),
                            AppSingletonComponent.errorHandlerProviderOf(singleton).get());
                // The second argument is a MedicalRecordDetailMapper built in place. The six
                // GeneralSuspendUseCase objects that follow (7, 15, 6, 10, 16, 13) share one type,
                // so their order must match the constructor.
                case 92:
                    return (T) new SignUpViewModel(signUpUseCase(component), new app.device.security.MedicalRecordDetailMapper(22), regionUseCase(component),
                            townshipUseCase(component), genderUseCase(component), bloodTypeUseCase(component),
                            relationshipUseCase(component), nationalityUseCase(component), authTokenUseCase(component),
                            AppSingletonComponent.errorHandlerProviderOf(singleton).get());
                // Built by GeneratedFactories with an error handler, then
                // injectSubscriptionViewModel sets exception again from a separate get().
                case 93:
                    {
                        SubscriptionViewModel viewModel = GeneratedFactories.newSubscriptionViewModel(
                                chatRepositoryOf(component), createPaymentForSubscription(component),
                                subscriptionPaymentUseCase(component),
                                AppSingletonComponent.errorHandlerProviderOf(singleton).get());
                        injectSubscriptionViewModel(component, viewModel);
                        return (T) viewModel;
                    }
                // The delegate's own switch use case and the one passed fourth are separate number
                // 6 objects with separate repositories.
                case 94:
                    return (T) new SwitchProfileViewModel(profileDelegate(component),
                            AppSingletonComponent.errorHandlerProviderOf(singleton).get(), familyMembersUseCase(component),
                            profileSwitchUseCaseOf(component));
                case 95:
                    return (T) new UpcomingAppointmentViewModel(appointmentRepositoryOf(component),
                            AppSingletonComponent.errorHandlerProviderOf(singleton).get(),
                            AppSingletonComponent.eventBusProviderOf(singleton).get());
                case 96:
                    return (T) new UserGuideViewModel(languageUseCase(component));
                case 97:
                    return (T) new VideoCallViewModel();
                // Any id without a case ends here, and the error carries that id.
                default:
                    throw new AssertionError(id);
            }
        }

        /**
         * Only stores the three references. No view model or repository is built until get().
         */
        public SwitchingProvider(AppSingletonComponent singleton, AppViewModelFactoryModule component, int id) {
            this.singleton = singleton;
            this.component = component;
            this.id = id;
        }
    }
}
