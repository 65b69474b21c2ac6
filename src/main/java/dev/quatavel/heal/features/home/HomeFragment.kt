/*
 * Builds and runs the home screen: it inflates the layout, checks that every required view exists,
 * and packs the kept ones into a HomeBinding. It then connects the binding to view models for
 * appointments, packages, chat requests, common setup and biometrics. Coroutines launched in the
 * view lifecycle scope feed the appointment card, the ad slider and the package list. The package
 * list is shown through packageListener, and a successful biometric check moves to the medical
 * records graph through recordNavigationListener. A local broadcast receiver is registered in
 * onStart and removed in onStop, and both slider and package adapters are detached in
 * onDestroyView. The extensions at the end give the fragment's members and view-model calls the
 * names its helper classes use.
 */
package dev.quatavel.heal.features.home

import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.binding.HomeBinding
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.imageview.ShapeableImageView
import com.punhlaing.healapp.R
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator
import dagger.hilt.android.AndroidEntryPoint
import dev.quatavel.heal.appbase.biometric.SupportBiometric
import dev.quatavel.heal.appbase.permission.suit.PermissionHandlerImpl
import dev.quatavel.heal.features.CommonViewModel
import dev.quatavel.heal.features.appointment.detail.AppointmentDetailViewModel
import dev.quatavel.heal.features.biometric.PinEnableViewModel
import dev.quatavel.heal.features.firestorechat.chatwithspecialist.ChatWithSpecialistViewModel
import dev.quatavel.heal.features.belmedex.PackageViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.map
import timber.log.Timber
import app.model.BelmeDex
import app.packages.PackageAdapter
import app.result2.Resource
import app.nav.home.HomePagerAutoScroll
import app.nav.home.HomeScrollListener
import app.di2.SliderImageAdapter
import ui.state.UiState
import app.ui2.hideGone
import app.ui2.hideInvisible
import app.ui2.setSafeOnClickListener
import app.ui2.show
import app.binding.MultiLayoutBinding
import dev.quatavel.heal.helper.formatDate
import java.time.LocalDate

@AndroidEntryPoint
class HomeFragment : BaseFragment<HomeBinding>() {
    /**
     * Scoped to this fragment, so each HomeFragment instance gets its own HomeViewModel.
     */
    val homeViewModel by viewModels<HomeViewModel>()
    val commonViewModel by viewModels<CommonViewModel>()
    internal val pinEnableViewModel by viewModels<PinEnableViewModel>()
    /**
     * Scoped to the activity, so other fragments in the same activity that ask for
     * AppointmentDetailViewModel share this instance.
     */
    internal val appointmentDetailViewModel by activityViewModels<AppointmentDetailViewModel>()
    val packageViewModel by viewModels<PackageViewModel>()
    private val chatWithSpecialistViewModel by viewModels<ChatWithSpecialistViewModel>()
    /**
     * Lazy, so the params are only built on first use; the PIN fallback passed in wraps this
     * fragment.
     */
    val biometricVerifyParams by lazy { SupportBiometric.VerifyParams(this, usePin = BiometricVerifyParamsLambda(this)) }
    val permissionHandler = PermissionHandlerImpl(this)
    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread; both handler and
     * runnable are created once per fragment instance.
     */
    internal val handler by lazy { Handler(Looper.getMainLooper()) }
    internal val runnable by lazy { HomePagerAutoScroll(this) }
    internal val sliderAdapter by lazy { SliderImageAdapter(SliderAdapterListener(this)) }
    /**
     * Lazy because getString needs an attached context, which a fragment lacks while its fields
     * are initialised.
     */
    val allLabelString by lazy { getString(R.string.lbl_tab_all) }
    internal val belmeDexAdapter by lazy { PackageAdapter(BelmeDexListener(this)) }
    /**
     * The provider object itself is the lazy initializer, so the filter is built once, on first
     * registration.
     */
    private val newMessageIntentFilter by lazy(NewMessageIntentFilterProvider)
    private val newMessageReceiver by lazy { MessageBadgeReceiver(this) }
    /**
     * Each callback sets the list, progress bar and message views together, so switching state
     * never leaves an earlier state's view showing.
     */
    private val packageListener =
        object : Resource.Callback<List<BelmeDex>>() {
            override fun onSuccess(data: List<BelmeDex>) {
                binding.tvMessage.hideGone()
                binding.progressBar.hideGone()
                binding.rvPackage.show()
                belmeDexAdapter.setItems(data)
            }

            override fun onError(message: String) {
                binding.rvPackage.hideGone()
                binding.progressBar.hideGone()
                binding.tvMessage.show()
                binding.tvMessage.text = message
            }

            override fun onComplete() {
                // The list is made invisible here rather than gone, unlike the error and cancel
                // paths.
                binding.rvPackage.hideInvisible()
                binding.tvMessage.hideGone()
                binding.progressBar.show()
            }

            override fun onCancel() {
                binding.rvPackage.hideGone()
                binding.progressBar.hideGone()
                binding.tvMessage.show()
                // A cancelled load shows the fixed no_results text instead of a server message.
                binding.tvMessage.setText(R.string.no_results)
            }
        }
    private val recordNavigationListener =
        object : UiState.StateObserver<Unit> {
            // Loading needs no UI change here.
            override fun onLoading() {
            }

            override fun onSuccess(data: Unit) {
                // Reached only when the biometric auth state reports success.
                findNavController().navigate(
                    R.id.medical_record_nav_graph,
                    args = null,
                    navOptions =
                        navOptions {
                            // Inclusive popUpTo removes the home graph from the back stack, so
                            // Back from the records does not return to this screen.
                            popUpTo(R.id.home_nav_graph) { inclusive = true }
                        },
                )
            }

            override fun onError(message: UiState.ErrorMessage) {
                message.resId?.let { }
            }
        }

    /**
     * Injected flow shared with other parts of the app; this fragment only writes to it.
     */
    @Inject
    lateinit var nestedScrollEventFlow: MutableStateFlow<NestedScrollEvent>

    @Inject
    lateinit var localBroadcastManager: LocalBroadcastManager

    @Inject
    lateinit var supportBiometric: SupportBiometric

    override fun onResume() {
        super.onResume()
        // StateFlow skips equal values, so collectors only see Anywhere again if another value was
        // set in between.
        nestedScrollEventFlow.value = NestedScrollEvent.Anywhere
    }

    /**
     * Registration here and removal in onStop are paired, so the receiver only gets broadcasts
     * while the fragment is started.
     */
    override fun onStart() {
        super.onStart()
        localBroadcastManager.registerReceiver(newMessageReceiver, newMessageIntentFilter)
        // Both calls run on every start, not only the first one.
        commonViewModel.savePushyToken(requireActivity())
        commonViewModel.subscribeToTopic(requireActivity())
    }

    override fun onStop() {
        super.onStop()
        localBroadcastManager.unregisterReceiver(newMessageReceiver)
    }

    override fun createBinding(inflater: LayoutInflater): HomeBinding {
        // Inflated with no parent and not attached; the fragment's view system attaches the
        // returned root later.
        val view = inflater.inflate(R.layout.fragment_home, null, false)

        // Every listed child must exist; the first missing one fails with its resource name
        fun <T : View> findRequired(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Views that are only looked up and not kept still make inflation fail early if the layout
        // lacks them.
        val cardChatting = findRequired<MaterialCardView>(R.id.card_chatting)
        val cardNews = findRequired<MaterialCardView>(R.id.card_news)
        val cardRecord = findRequired<MaterialCardView>(R.id.card_record)
        findRequired<ConstraintLayout>(R.id.cl_chatting)
        findRequired<CardView>(R.id.cv_ads)
        val cvOndemand = findRequired<CardView>(R.id.cv_ondemand)
        val cvUpcomingAppointment = findRequired<CardView>(R.id.cv_upcoming_appointment)
        val fabNotifyBadge = findRequired<FloatingActionButton>(R.id.fab_notify_badge)
        findRequired<FrameLayout>(R.id.frame_avatar)
        val ivAppointmentAttachment = findRequired<ImageView>(R.id.iv_appointment_attachment)
        findRequired<ImageView>(R.id.iv_chatting)
        findRequired<ShapeableImageView>(R.id.iv_doctor_avatar)
        findRequired<ImageView>(R.id.iv_image)
        val ivPhoneCall = findRequired<ImageView>(R.id.iv_phone_call)
        findRequired<ImageView>(R.id.iv_record)
        val ivUpcoming = findRequired<ShapeableImageView>(R.id.iv_upcoming)
        findRequired<LinearLayout>(R.id.ll_card)
        val nestedScrollViewHome = findRequired<NestedScrollView>(R.id.nested_scroll_view_home)
        val pagerIndicator = findRequired<IndefinitePagerIndicator>(R.id.pagerIndicator)
        val progressBar = findRequired<ProgressBar>(R.id.progress_bar)
        val rvPackage = findRequired<RecyclerView>(R.id.rv_package)
        // The layout root itself must be a SwipeRefreshLayout, or this cast throws.
        val swipeRefresh = view as SwipeRefreshLayout
        val tvAppointmentCharges = findRequired<TextView>(R.id.tv_appointment_charges)
        findRequired<TextView>(R.id.tv_chatting)
        val tvDate = findRequired<TextView>(R.id.tv_date)
        findRequired<TextView>(R.id.tv_demand_message)
        findRequired<TextView>(R.id.tv_demand_name)
        val tvDoctorName = findRequired<TextView>(R.id.tv_doctor_name)
        val tvMessage = findRequired<TextView>(R.id.tv_message)
        findRequired<TextView>(R.id.tv_news)
        findRequired<TextView>(R.id.tv_record)
        findRequired<TextView>(R.id.tv_review)
        val tvSeeAll = findRequired<TextView>(R.id.tv_see_all)
        val tvSeeAllAppointment = findRequired<TextView>(R.id.tv_see_all_appointment)
        val tvSpeciality = findRequired<TextView>(R.id.tv_speciality)
        findRequired<TextView>(R.id.tv_tag)
        val tvTime = findRequired<TextView>(R.id.tv_time)
        findRequired<TextView>(R.id.tv_title)
        val tvUpcomingAppointment = findRequired<TextView>(R.id.tv_upcoming_appointment)
        val tvUpcomingTag = findRequired<TextView>(R.id.tv_upcoming_tag)
        findRequired<View>(R.id.view_dash)
        val vpAds = findRequired<ViewPager2>(R.id.vp_ads)
        // Arguments follow HomeBinding's constructor order; swipeRefresh is passed twice, as the
        // root and as the refresh view.
        return HomeBinding(
            swipeRefresh,
            cardChatting,
            cardNews,
            cardRecord,
            cvOndemand,
            cvUpcomingAppointment,
            fabNotifyBadge,
            ivAppointmentAttachment,
            ivPhoneCall,
            ivUpcoming,
            nestedScrollViewHome,
            pagerIndicator,
            progressBar,
            rvPackage,
            swipeRefresh,
            tvAppointmentCharges,
            tvDate,
            tvDoctorName,
            tvMessage,
            tvSeeAll,
            tvSeeAllAppointment,
            tvSpeciality,
            tvTime,
            tvUpcomingAppointment,
            tvUpcomingTag,
            vpAds,
        )
    }

    /**
     * Runs initializeUi, so the list, slider and pending-request collection are set up once per
     * binding.
     */
    override fun HomeBinding.onBindingAttached() {
        initializeUi()
    }

    /**
     * Attaches the slider adapter, starts the upcoming-appointment load and the credential fetch,
     * then makes the three package calls defined at the end of this file in that order.
     */
    override fun onBindingReady() {
        binding.vpAds.adapter = sliderAdapter
        // Runs in the view's lifecycleScope, so the call is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            getUpcomingAppointment()
        }

        commonViewModel.getFirebaseCredential()
        packageViewModel.resetCategories()
        packageViewModel.categoryStore.setAllLabel(allLabelString)
        packageViewModel.loadCategories()
    }

    /**
     * The receiver overload only wires click listeners; data setup stays in the overload above.
     */
    override fun HomeBinding.onBindingReady() {
        setClickListeners()
    }

    override fun HomeBinding.collectFlows() {
        viewLifecycleOwner.lifecycleScope.launch {
            collectFlowsOnStart()
        }

        // Each emission of the biometric setting checks the device's biometrics; without them the PIN is asked.
        viewLifecycleOwner.lifecycleScope.launch { CollectOnUiByAction(this@HomeFragment, homeViewModel.biometricSettingFlow.map { it == true }, this@HomeFragment)() }
        // Package states are delivered to packageListener, which updates the list, progress bar
        // and message views.
        packageViewModel.packageListFlow().renderWith(packageListener, Dispatchers.IO)
        // authState is a MutableStateFlow, so a new collector first receives its current value;
        // resetting to idle stops a success kept from an earlier check from navigating again at
        // once.
        supportBiometric.authState.value = UiState.StateIdle<Unit>()

        supportBiometric.authState
            .asStateFlow()
            .render(recordNavigationListener)
    }

    /**
     * Each card or link gets a HomeFragmentClickListener with its own index from 0 to 5, which is
     * how one listener class tells the views apart.
     */
    private fun HomeBinding.setClickListeners() {
        cvOndemand.setOnClickListener(HomeFragmentClickListener(this@HomeFragment, 0))
        cardRecord.setOnClickListener(HomeFragmentClickListener(this@HomeFragment, 1))
        cardChatting.setOnClickListener(HomeFragmentClickListener(this@HomeFragment, 2))
        // The refresh listener gets the binding too, so it can reach the swipe view.
        swipeRefresh.setOnRefreshListener(HomeRefreshListener(this@HomeFragment, this))
        cardNews.setOnClickListener(HomeFragmentClickListener(this@HomeFragment, 3))
        tvSeeAll.setOnClickListener(HomeFragmentClickListener(this@HomeFragment, 4))
        tvSeeAllAppointment.setSafeOnClickListener(HomeFragmentClickListener(this@HomeFragment, 5), 500L)
        // Scroll changes of the home scroll view go to HomeScrollListener.
        nestedScrollViewHome.setOnScrollChangeListener(HomeScrollListener(this@HomeFragment))
    }

    private fun HomeBinding.initializeUi() {
        Timber.d("Chat Room")
        Timber.i("Arrived Here!")
        viewLifecycleOwner.lifecycleScope.launch {
            // collect suspends until the view lifecycle scope is cancelled, so this launch lives
            // as long as the view.
            chatWithSpecialistViewModel.pendingRequestFlow.collect(ChatRoomCollector(this@HomeFragment))
        }
        // The layout manager is set before the adapter so the list can lay out as soon as items
        // arrive.
        rvPackage.layoutManager = HomeLayoutManager(requireContext())
        rvPackage.adapter = belmeDexAdapter

        with(pagerIndicator) {
            attachToViewPager2(vpAds)
        }

        with(vpAds) {
            // -1 is ViewPager2's OFFSCREEN_PAGE_LIMIT_DEFAULT, leaving page retention to the
            // RecyclerView's own caching.
            setOffscreenPageLimit(-1)
            registerOnPageChangeCallback(SliderPageListener(this@HomeFragment))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            observeSliderBinding()
        }
    }

    /**
     * The adapters live as long as the fragment, which outlives its view, so they are detached
     * from the old views first.
     */
    override fun onDestroyView() {
        binding.vpAds.adapter = null
        binding.rvPackage.adapter = null
        super.onDestroyView()
    }

    companion object {
        /**
         * Static so Java callers can reach the fragment's binding.
         */
        @JvmStatic
        fun requireBinding(fragment: HomeFragment): HomeBinding = fragment.binding
    }
}

/** The home screen's helpers under the names HomeFragment gives them. */
internal typealias HomeLayoutManager = HomeFragmentLayoutManager
/**
 * Page changes of the ad slider.
 */
internal typealias SliderPageListener = SliderPageChangeCallback
/**
 * Clicks on slider ads.
 */
internal typealias SliderAdapterListener = SliderAdClickHandler
/**
 * Clicks on package items.
 */
internal typealias BelmeDexListener = BelmeDexClickCallback

/** The error carries no string resource; only a message and a code. */
internal val UiState.ErrorMessage.resId: Int? get() = null

/** Asks for the user's next appointment each time the user is loaded. */
internal suspend fun HomeFragment.getUpcomingAppointment() = getUpcomingAppointmentFlow(lifecycleScope, binding)

/**
 * Delegates to collectFlows1; HomeFragment launches it in the view lifecycle scope.
 */
internal suspend fun HomeFragment.collectFlowsOnStart() = collectFlows1()

/** Shows each list of home ads in the slider. */
internal suspend fun HomeFragment.observeSliderBinding() = SliderAdsCollector(this).collect()

/** What a pull to refresh runs to ask for the next appointment again. */
fun upcomingAppointmentRefresh(fragment: HomeFragment): suspend CoroutineScope.() -> Unit = { fragment.getUpcomingAppointment() }

/** The package view model's calls under the names the home screen uses (DashboardView's loads). */
internal fun PackageViewModel.resetCategories() = showEmptyState()

/**
 * A getter, so every access builds a new HomeCategoryStore around the same view model; it holds no
 * state of its own.
 */
internal val PackageViewModel.categoryStore get() = HomeCategoryStore(this)

/** Loads the categories with the given "all" tab label. */
internal class HomeCategoryStore(private val model: PackageViewModel) {
    // Hands the label straight to the model's showError and returns its result.
    fun setAllLabel(label: String) = model.showError(label)
}

/** Loads the packages shown on the home screen. */
internal fun PackageViewModel.loadCategories() = clearResults()

/**
 * Returns the model's getHomePackagesState, which collectFlows renders with packageListener.
 */
internal fun PackageViewModel.packageListFlow() = getHomePackagesState()

/** The home screen's members under the getter names its helpers call them by. */
internal fun HomeFragment.getCommonViewModel() = commonViewModel

/**
 * Gives helpers the same HomeViewModel instance the fragment holds.
 */
internal fun HomeFragment.getHomeViewModel() = homeViewModel

/**
 * Same value as the companion's requireBinding: the fragment's current binding.
 */
internal fun HomeFragment.requireBinding() = HomeFragment.requireBinding(this)

/** What the biometric prompt's "use PIN" runs: the PIN check of this fragment. */
internal fun usePinVerification(fragment: HomeFragment): suspend CoroutineScope.() -> Unit = { fragment.usePinVerification() }

/** A day shown as the server's dates are (dd MMM yyyy); a date that did not parse shows empty. */
internal fun LocalDate?.formatDate(): String = this?.toString()?.formatDate().orEmpty()

/** The dialog binding's root, which the PIN dialog inflates as a ConstraintLayout. */
internal fun MultiLayoutBinding.asConstraintLayout(): ConstraintLayout = root as ConstraintLayout

/** The upcoming-appointment card's views under the names its callback gives them. */
internal val HomeBinding.tvAppointmentTime get() = tvTime

/**
 * tvDate of the binding, under the name the appointment callback uses.
 */
internal val HomeBinding.tvAppointmentDate get() = tvDate

/**
 * The upcoming tag view, read as the consultation mode.
 */
internal val HomeBinding.tvConsultationMode get() = tvUpcomingTag
