/*
 * Hosts the app's navigation graph behind a side drawer, a bottom app bar and several floating
 * buttons, and wires them to view models for calls, logout, badges and network state. onCreate
 * builds the view binding by hand, picks the graph's start destination from an intent extra, and
 * sets up the drawer and bottom navigation. It then starts coroutines that collect badge, scroll,
 * call and header flows. Intent extras carrying a call accept or reject payload are handled at
 * once: the ringtone stops, all notifications are cleared, and the view model either joins the
 * room or reports a missed call. onResume and onPause pair the destination listener and the
 * broadcast receiver so that both are active only while resumed, and onTrimMemory marks the app
 * inactive when its UI is hidden.
 */
package dev.quatavel.heal

import android.app.NotificationManager
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.videocall.CallResult
import app.videocall.CallResultContract
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import androidx.viewbinding.ViewBindings
import app.di2.DestinationChangeListener
import app.di2.NavHostActivityBase
import call.PickUpState
import call.createGetHelpDialog
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.navigation.NavigationView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityNavHostBinding
import databinding.DialogLogoutBinding
import app.binding.LogoutErrorDialogBinding
import app.binding.MultiDialogBinding
import databinding.NavHeaderHomeBinding
import dev.quatavel.heal.appbase.ConnectivityObserver
import dev.quatavel.heal.appbase.NetworkConnectivityObserver
import dev.quatavel.heal.appbase.launchWithLifecycle
import dev.quatavel.heal.features.CommonViewModel
import dev.quatavel.heal.features.appointment.detail.AppointmentDetailViewModel
import dev.quatavel.heal.features.home.NestedScrollEvent
import dev.quatavel.heal.notification.CallAcceptPayload
import dev.quatavel.heal.notification.CallRejectPayload
import dev.quatavel.heal.notification.NotifyBadge
import app.ui2.hideGone
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.receiver.ActionReceiver
import app.di2.NavDrawerClickListener
import app.nav.home.RingtoneWrapper
import timber.log.Timber
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The suppression covers deprecated platform calls used below, such as getSerializableExtra,
 * launchWhenStarted, statusBarColor and systemUiVisibility.
 */
@Suppress("DEPRECATION")
@AndroidEntryPoint
class NavHostActivity : NavHostActivityBase<ActivityNavHostBinding>() {

    @Inject
    lateinit var pickUpStateFlow: MutableStateFlow<PickUpState>

    /**
     * Hilt injects through the setter. Receiver registration in onResume, onPause and onDestroy
     * all goes through this manager.
     */
    @set:Inject
    internal lateinit var localBroadcastManager: LocalBroadcastManager

    /**
     * Source of the showAll and type flows. type feeds pendingType and the bottom-navigation
     * badge, and showAll drives the drawer's notification item.
     */
    @set:Inject
    lateinit var notifyBadge: NotifyBadge

    /**
     * Its ringtone, if any, is stopped when a call accept or reject payload arrives in the
     * launching intent.
     */
    @Inject
    internal lateinit var ringtoneWrapper: RingtoneWrapper

    /**
     * Declared as the interface but cast to NetworkConnectivityObserver in init, so the injected
     * object must be that class or the cast throws ClassCastException.
     */
    @Inject
    internal lateinit var networkConnectivityObserver: ConnectivityObserver

    /**
     * Used only to cancel every posted notification once a call payload from the intent has been
     * handled.
     */
    @Inject
    internal lateinit var notificationManager: NotificationManager

    /**
     * Scroll-direction events shared through injection; the collector in onCreate maps them to
     * fabAdd's visibility.
     */
    @Inject
    lateinit var nestedScrollEventFlow: MutableStateFlow<NestedScrollEvent>

    /**
     * Assigned in onCreate, then set back to null in onDestroy after unregistering, so the later
     * ?.let calls do nothing once the activity is destroyed.
     */
    private var broadcastReceiver: ActionReceiver? = null

    /**
     * Assigned in onCreate, which always runs before onResume reads it for registration.
     */
    private lateinit var logoutActionIntentFilter: IntentFilter

    /**
     * Holds the most recently created no-internet dialog, so the connectivity collector can
     * dismiss it and can avoid stacking a second one while it shows.
     */
    var noInternetDialog: AlertDialog? = null

    /**
     * Built on first access by inflating with no parent and looking up each required child by id.
     * Any missing id throws through missingView before the binding exists. ll_all,
     * nav_host_fragment and sheet are only checked for presence and are not passed on.
     */
    override val binding: ActivityNavHostBinding by lazy {
        val view = layoutInflater.inflate(R.layout.activity_nav_host, null, false)
        val bottomAppBar = ViewBindings.findChildViewById<BottomAppBar>(view, R.id.bottom_app_bar)
            ?: missingView(view, R.id.bottom_app_bar)
        val bottomNavigation =
            ViewBindings.findChildViewById<BottomNavigationView>(view, R.id.bottom_navigation)
                ?: missingView(view, R.id.bottom_navigation)
        val clNotification = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_notification)
            ?: missingView(view, R.id.cl_notification)
        // The layout root must be a DrawerLayout, or this cast throws. The same object is later
        // passed both as the binding root and as its drawer.
        val drawer = view as DrawerLayout
        val fabAdd = ViewBindings.findChildViewById<FloatingActionButton>(view, R.id.fab_add)
            ?: missingView(view, R.id.fab_add)
        val fabMenu = ViewBindings.findChildViewById<FloatingActionButton>(view, R.id.fab_menu)
            ?: missingView(view, R.id.fab_menu)
        val fabNoti = ViewBindings.findChildViewById<FloatingActionButton>(view, R.id.fab_noti)
            ?: missingView(view, R.id.fab_noti)
        val fabNotifyBadge = ViewBindings.findChildViewById<FloatingActionButton>(view, R.id.fab_notify_badge)
            ?: missingView(view, R.id.fab_notify_badge)
        val fabSearch = ViewBindings.findChildViewById<FloatingActionButton>(view, R.id.fab_search)
            ?: missingView(view, R.id.fab_search)
        val layoutRalvaVio =
            ViewBindings.findChildViewById<MaterialCardView>(view, R.id.layout_call_ambulance)
                ?: missingView(view, R.id.layout_call_ambulance)
        val layoutFindHospital =
            ViewBindings.findChildViewById<MaterialCardView>(view, R.id.layout_find_hospital)
                ?: missingView(view, R.id.layout_find_hospital)
        val layoutMakeAppointment =
            ViewBindings.findChildViewById<MaterialCardView>(view, R.id.layout_make_appointment)
                ?: missingView(view, R.id.layout_make_appointment)
        ViewBindings.findChildViewById<CoordinatorLayout>(view, R.id.ll_all)
            ?: missingView(view, R.id.ll_all)
        ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.nav_host_fragment)
            ?: missingView(view, R.id.nav_host_fragment)
        val navigationView = ViewBindings.findChildViewById<NavigationView>(view, R.id.navigation_view)
            ?: missingView(view, R.id.navigation_view)
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.sheet)
            ?: missingView(view, R.id.sheet)
        val viewBlack = ViewBindings.findChildViewById<View>(view, R.id.view_black)
            ?: missingView(view, R.id.view_black)
        // Arguments are positional and must follow the constructor's parameter order; drawer
        // appears twice, as root and as the drawer field.
        ActivityNavHostBinding(
            drawer, bottomAppBar, bottomNavigation, clNotification, drawer, fabAdd, fabMenu, fabNoti,
            fabNotifyBadge, fabSearch, layoutRalvaVio, layoutFindHospital, layoutMakeAppointment,
            navigationView, viewBlack
        )
    }

    /**
     * viewModels() scopes these three to this activity, so fragments that ask for activity-scoped
     * view models receive the same instances.
     */
    val navHostViewModel: NavHostViewModel by viewModels()
    val commonViewModel: CommonViewModel by viewModels()
    val appointmentDetailViewModel: AppointmentDetailViewModel by viewModels()

    /**
     * Resolved on first use. The cast throws if nav_host_fragment holds no fragment or a fragment
     * of another type.
     */
    private val navHostFragment: NavHostFragment by lazy {
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    }

    /**
     * The first access also triggers the navHostFragment lookup, so it must not happen before the
     * fragment container exists.
     */
    val navController: NavController by lazy {
        navHostFragment.navController
    }

    /**
     * Last badge type received from notifyBadge.type. A blank string means nothing is pending, and
     * the launchWhenStarted block reads it to decide on the badge.
     */
    var pendingType: String = ""

    /**
     * Always this activity; used as the Context for the colour lookup when tinting disabled drawer
     * items.
     */
    private val mainContext: NavHostActivity by lazy {
        this
    }

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the activity starts. The result is ignored, and it is used only to open wireless
     * settings from the no-internet dialog.
     */
    val activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { }

    /**
     * Starts VideoCallActivity with TwilioParams; a call that ends unanswered is reported as missed
     * by whichever side missed it.
     */
    @JvmField
    val callLauncher: ActivityResultLauncher<Any> = registerForActivityResult(CallResultContract()) { result ->
        when (result) {
            is CallResult.MissedDoctorCall -> appointmentDetailViewModel.notifyDoctorMissedCall(result.doctorId, result.appointmentId)
            is CallResult.MissedPatientCall -> appointmentDetailViewModel.notifyPatientMissedCall(result.doctorId, result.appointmentId)
        }
    }

    /**
     * Created once so that the same instance added in onResume is the one removed in onPause; a
     * fresh instance each time could not be removed.
     */
    val navControllerListener = DestinationChangeListener(this)

    /**
     * The coroutines are set up in the constructor, and binding and the injected fields are read
     * only inside their collector blocks.
     */
    init {
        launchWithLifecycle(lifecycleScope) {
            // collectLatest cancels an unfinished block when a newer value arrives. Each value
            // shows or hides the drawer's notification item and passes the flag to
            // updateShowBadge.
            notifyBadge.showAll.collectLatest { showAll ->
                binding.navigationView.menu.findItem(R.id.item_noti)?.isVisible = showAll
                updateShowBadge(this@NavHostActivity, showAll)
            }
            // The same type flow is collected again in onCreate, where it also updates the
            // bottom-navigation badge.
            notifyBadge.type.collectLatest { type ->
                pendingType = type
            }
        }
        // For every status emission, Available dismisses any open no-internet dialog, and any
        // other status opens one.
        launchWithLifecycle(lifecycleScope) {
            (networkConnectivityObserver as NetworkConnectivityObserver).observe().collect { status ->
                when (status) {
                    ConnectivityObserver.Status.Available -> {
                        navHostViewModel.isEditing = true
                        noInternetDialog?.dismiss()
                    }

                    else -> {
                        navHostViewModel.isEditing = false
                        // Comparing with true treats a null dialog, meaning none has been created
                        // yet, as not showing, so the first loss of network creates one.
                        if (noInternetDialog?.isShowing != true) {
                            showNoInternetDialog()
                        }
                    }
                }
            }
        }
    }

    /**
     * Built once on first show and then reused for each later logout. It cannot be cancelled and
     * its action button is hidden, so the user cannot close it while logout runs.
     */
    internal val logoutDialog: AlertDialog by lazy {
        val builder = MaterialAlertDialogBuilder(this, R.style.AlertDialogStyle)
        val dialogBinding = DialogLogoutBinding.inflate(layoutInflater)
        dialogBinding.logoutTitle.text = "Logging out.."
        dialogBinding.btnAction.hideGone()
        builder.setView(dialogBinding.root)
        builder.setCancelable(false)
        builder.create()
    }

    override val viewBinding: ActivityNavHostBinding get() = binding

    companion object {
        /**
         * The destination id is stored under the key that onCreate reads to choose the graph's
         * start destination; an id of 0 falls back to the home graph. For example,
         * createIntent(context, R.id.settings_nav_graph) starts the activity with settings as the
         * root destination.
         */
        fun createIntent(context: Context, destinationId: Int): Intent {
            val intent = Intent(context, NavHostActivity::class.java)
            intent.putExtra("extra-destination-key", destinationId)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lets the window draw the status bar background itself. Light status-bar appearance
        // switches the bar icons to a dark colour.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars =
            true

        // Only when extra_ads_value is present, the window extends into the display cutout, draws
        // behind the system bars and hides them. A swipe brings the bars back temporarily.
        if (intent.getStringExtra("extra_ads_value") != null) {
            window.attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            WindowCompat.setDecorFitsSystemWindows(window, false)
            WindowInsetsControllerCompat(
                window,
                binding.root
            ).let { controller ->
                controller.hide(WindowInsetsCompat.Type.systemBars())
                controller.systemBarsBehavior =
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }

            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }

        // Matches only this action; it is used when registering the receiver in onResume.
        logoutActionIntentFilter =
            IntentFilter("action_to_check_http_status")

        // Built once here. It is registered in onResume and unregistered in onPause, so the
        // session-expired dialog reacts to "action_to_check_http_status" only while the activity
        // is resumed; the logout state shows the logging-out dialog and leaves for the splash.
        broadcastReceiver = ActionReceiver(SessionExpiredDialog(this))
        // lifecycleScope cancels this collector when the activity is destroyed.
        lifecycleScope.launch { collectLogoutState() }

        // Runs on every creation in this order. onResume calls markAppActive again, and
        // onTrimMemory undoes it when the UI is hidden.
        appointmentDetailViewModel.markAppActive()
        appointmentDetailViewModel.markPusherDisconnected()
        appointmentDetailViewModel.connectToPusher()

        // getSerializableExtra returns null when the extra is absent, so each payload is acted on
        // only if the launching intent carried it.
        val acceptCallPayload = intent.getSerializableExtra("extra_call_accept_key")
        val rejectCallPayload = intent.getSerializableExtra("extra_call_reject_key")

        // Round the top corners of the bottom app bar
        val radius = resources.getDimension(R.dimen.margin_34dp)
        // The cast throws if the bar's background is not a MaterialShapeDrawable. toBuilder keeps
        // the existing shape and replaces only the two top corners.
        val bottomAppBarBackground = binding.bottomAppBar.background as MaterialShapeDrawable
        bottomAppBarBackground.shapeAppearanceModel = bottomAppBarBackground.shapeAppearanceModel.toBuilder()
            .setTopRightCorner(CornerFamily.ROUNDED, radius)
            .setTopLeftCorner(CornerFamily.ROUNDED, radius)
            .build()

        // Defaults to 0 when the extra is missing, which the ternary below maps to the home graph.
        val destinationId = intent.getIntExtra("extra-destination-key", 0)
        Timber.d("intent %s", destinationId.toString())

        // The start destination is replaced before setGraph so that the back stack is rooted at
        // the requested destination. For example, 0 gives home_nav_graph, and any other id is used
        // as is.
        val graph = navHostFragment.navController.navInflater.inflate(R.xml.main_nav_graph)
        graph.setStartDestination(
            if (destinationId == 0) {
                R.id.home_nav_graph
            } else {
                destinationId
            }
        )
        navController.setGraph(graph, null)

        // Selects the item that matches the current destination and navigates whenever an item is
        // tapped.
        binding.bottomNavigation.setupWithNavController(navController)
        binding.bottomNavigation.apply {
            background = null
            // Disabling the item at index 2 means tapping it neither selects it nor navigates.
            menu.getItem(2).isEnabled = false
        }

        // Each disabled drawer item gets a colour span over its whole title. The throw only guards
        // the nullable platform return type, because index stays within size().
        with(binding.navigationView.menu) {
            for (index in 0 until size()) {
                val item = getItem(index) ?: throw IndexOutOfBoundsException()
                if (!item.isEnabled) {
                    val title = SpannableString(item.title.toString())
                    title.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                mainContext,
                                R.color.textColorPrimaryDisabled
                            )
                        ), 0, title.length, 0
                    )
                    item.title = title
                }
            }
        }

        // Builds the full-screen, non-cancellable call confirmation dialog once, then reuses it
        // for every call event and every set of call parameters.
        lifecycleScope.launch {
            val callView = layoutInflater.inflate(R.layout.dialog_call_confirmation, null, false)
            val btnAcceptCall = ViewBindings.findChildViewById<ImageButton>(callView, R.id.btn_accept_call)
                ?: missingView(callView, R.id.btn_accept_call)
            val btnRejectCall = ViewBindings.findChildViewById<ImageButton>(callView, R.id.btn_reject_call)
                ?: missingView(callView, R.id.btn_reject_call)
            val includeCallProfileView =
                ViewBindings.findChildViewById<LinearLayout>(callView, R.id.include_call_profile_view)
                    ?: missingView(callView, R.id.include_call_profile_view)
            val sivProfile = ViewBindings.findChildViewById<ShapeableImageView>(callView, R.id.siv_profile)
                ?: missingView(callView, R.id.siv_profile)
            val tvCallerName = ViewBindings.findChildViewById<TextView>(callView, R.id.tv_caller_name)
                ?: missingView(callView, R.id.tv_caller_name)
            val tvStatus = ViewBindings.findChildViewById<TextView>(callView, R.id.tv_status)
                ?: missingView(callView, R.id.tv_status)
            // Positional arguments, in the order the MultiDialogBinding constructor expects; the
            // root must be a RelativeLayout or the cast throws.
            val dialogBinding = MultiDialogBinding(
                callView as RelativeLayout, btnAcceptCall, btnRejectCall, includeCallProfileView,
                sivProfile, tvCallerName, tvStatus
            )

            val dialog = MaterialAlertDialogBuilder(
                this@NavHostActivity,
                android.R.style.Theme_Black_NoTitleBar_Fullscreen
            )
                .setView(dialogBinding.root)
                .setCancelable(false)
                .create()
            dialog.window?.setBackgroundDrawableResource(R.drawable.bg_alert_dialog)

            // The call parameters: a call the patient joins from the appointment screens starts at once; a doctor's call
            // (a Pusher event or a call notification's accept) fills this dialog with the doctor and starts on its accept.
            launch { appointmentDetailViewModel.twilioParamsSharedFlow.collectLatest(TwilioParamCollector(this@NavHostActivity, window, dialogBinding, dialog)::emit) }
            // The parameters collector above is launched as a child coroutine first, because this
            // collect suspends the coroutine for its whole life. Each event rebinds reject to that
            // event's appointmentId, and the isShowing check stops repeated events from stacking
            // dialogs.
            appointmentDetailViewModel.callEventFlow.collectLatest { event ->
                dialogBinding.btnRejectCall.setOnClickListener {
                    dialog.dismiss()
                    appointmentDetailViewModel.rejectCall(event.appointmentId)
                }
                if (!dialog.isShowing) {
                    dialog.show()
                }
            }
        }

        // The cast throws ClassCastException if the extra holds another type.
        // connectToRoomImmediately joins with the payload, skipping the confirmation dialog.
        if (acceptCallPayload != null) {
            ringtoneWrapper.ringtone?.stop()
            notificationManager.cancelAll()
            val payload = acceptCallPayload as CallAcceptPayload
            // Timber.tag applies only to the next log call, which is the debug line below.
            Timber.tag("Call Flow")
            Timber.d(
                "Notification Data acceptCallPayload at NavHost  %s",
                payload.toString()
            )

            appointmentDetailViewModel.connectToRoomImmediately(payload)
        }

        if (rejectCallPayload != null) {
            ringtoneWrapper.ringtone?.stop()
            notificationManager.cancelAll()
            Timber.tag("Call Flow")
            Timber.d("Notification Data at NavHost rejectCallPayload")
            val rejectPayload = rejectCallPayload as CallRejectPayload

            // doctor_id is read from the intent and defaults to 0 when absent, while the
            // appointment id comes from the payload.
            appointmentDetailViewModel.notifyDoctorMissedCall(intent.getLongExtra("doctor_id", 0), rejectPayload.appointmentId)
        }

        // Must run after setGraph, because the listener's branches navigate with navController.
        binding.setNavItemCallback()

        // The drawer header is bound by hand in the same way, and its ConstraintLayout root fills
        // both the root and the layout slots.
        val headerView = binding.navigationView.getHeaderView(0)
        val guideline = ViewBindings.findChildViewById<Guideline>(headerView, R.id.guideline)
            ?: missingView(headerView, R.id.guideline)
        val ivNavigate = ViewBindings.findChildViewById<ImageView>(headerView, R.id.iv_navigate)
            ?: missingView(headerView, R.id.iv_navigate)
        val ivProfile = ViewBindings.findChildViewById<ShapeableImageView>(headerView, R.id.iv_profile)
            ?: missingView(headerView, R.id.iv_profile)
        val headerRoot = headerView as ConstraintLayout
        val tvCorporateName = ViewBindings.findChildViewById<TextView>(headerView, R.id.tv_corporate_name)
            ?: missingView(headerView, R.id.tv_corporate_name)
        val tvHrnNumber = ViewBindings.findChildViewById<TextView>(headerView, R.id.tv_hrn_number)
            ?: missingView(headerView, R.id.tv_hrn_number)
        val tvName = ViewBindings.findChildViewById<TextView>(headerView, R.id.tv_name)
            ?: missingView(headerView, R.id.tv_name)
        val headerBinding = NavHeaderHomeBinding(
            headerRoot, guideline, ivNavigate, ivProfile, headerRoot, tvCorporateName, tvHrnNumber, tvName
        )
        // The header root, the navigate arrow and fabNoti share one listener class, each created
        // with a different int argument.
        headerBinding.root.setOnClickListener(NavDrawerClickListener(this, 0))
        ivNavigate.setOnClickListener(NavDrawerClickListener(this, 1))
        lifecycleScope.launch(Dispatchers.IO) {
            // The same header views are wrapped again, in the same argument order, and handed to
            // observeHeaderNav on the IO dispatcher.
            observeHeaderNav(app.binding.DialogBinding(headerRoot, guideline, ivNavigate, ivProfile, headerRoot, tvCorporateName, tvHrnNumber, tvName))
        }

        // viewBinding returns binding, so these are the same views used elsewhere in this class.
        viewBinding.run {
            // fabAdd reveals the viewBlack overlay, and tapping the overlay hides it. The two menu
            // cards below hide it before navigating.
            fabAdd.setOnClickListener {
                viewBlack.isVisible = true
            }

            viewBlack.setOnClickListener {
                viewBlack.isVisible = false
            }

            layoutMakeAppointment.setOnClickListener {
                viewBlack.isVisible = false
                navController.navigate(R.id.doctor_nav_graph)
            }

            layoutFindHospital.setOnClickListener {
                viewBlack.isVisible = false
                navController.navigate(R.id.find_hospital_nav_graph)
            }

            // Delegates to showRalvaVioSheet, which also collapses fabAdd.
            layoutRalvaVio.setOnClickListener {
                showRalvaVioSheet()
            }

            // Opens the drawer from the start edge, which is left in left-to-right layouts.
            fabMenu.setOnClickListener { drawer.openDrawer(GravityCompat.START) }

            fabNoti.setOnClickListener(NavDrawerClickListener(this@NavHostActivity, 3))

            // Collected on IO, but the view change is switched to Main. A Down event (scrolling
            // down) hides fabAdd; Up or Anywhere shows it.
            lifecycleScope.launch(Dispatchers.IO) {
                // For example, a Down event sets fabAdd to gone, and the next Up or Anywhere event
                // makes it visible again.
                nestedScrollEventFlow.collect { nsv ->
                    withContext(Dispatchers.Main) {
                        fabAdd.isVisible = nsv != NestedScrollEvent.Down
                    }
                }
            }
        }

        // Runs once when the activity first reaches STARTED. It shows the badge if a non-blank
        // type has already been stored.
        lifecycleScope.launchWhenStarted {
            if (pendingType.isNotBlank()) {
                binding.bottomNavigation.getOrCreateBadge(R.id.navigation_book_page).isVisible = true
            }
        }

        // Keeps the badge in step with each new type. A blank string hides the badge, and any
        // non-blank string shows it.
        lifecycleScope.launch {
            notifyBadge.type.collectLatest { type ->
                pendingType = type
                binding.bottomNavigation.getOrCreateBadge(R.id.navigation_book_page).isVisible =
                    type.isNotBlank()
            }
        }
    }

    /**
     * The listener and receiver are removed before super.onPause, which mirrors their registration
     * in onResume.
     */
    override fun onPause() {
        navController.removeOnDestinationChangedListener(navControllerListener)
        broadcastReceiver?.let { localBroadcastManager.unregisterReceiver(it) }
        super.onPause()
    }

    /**
     * Marks the app active on every resume, which undoes the inactive state that onTrimMemory
     * sets.
     */
    override fun onResume() {
        appointmentDetailViewModel.markAppActive()

        navController.addOnDestinationChangedListener(navControllerListener)

        broadcastReceiver?.let {
            localBroadcastManager.registerReceiver(
                it,
                logoutActionIntentFilter
            )
        }
        super.onResume()
    }

    /**
     * Unregisters once more and clears the field so that no later ?.let call reaches the receiver.
     */
    override fun onDestroy() {
        super.onDestroy()
        broadcastReceiver?.let {
            localBroadcastManager.unregisterReceiver(it)
            broadcastReceiver = null
        }
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // TRIM_MEMORY_UI_HIDDEN arrives when all of the app's UI has left the screen. The app is
        // then marked disconnected and inactive until the next onResume.
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            appointmentDetailViewModel.markAppDisconnected()
            val model = appointmentDetailViewModel
            model.appStatus.isAppActive = false
            Timber.tag("app-status")
            Timber.d("App status %b", model.appStatus.isAppActive)
            Timber.i("App is in background.")
        }
    }

    /**
     * Most branches navigate and then fall through to close the drawer and return true. The
     * ambulance, logout and unmatched branches return early: ambulance closes the drawer itself,
     * while logout and unmatched ids leave it open.
     */
    private fun ActivityNavHostBinding.setNavItemCallback() {
        navigationView.setNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.item_about_heal_by_punhlaing -> navController.navigate(R.id.aboutFragment)

                R.id.item_ambulance -> {
                    drawer.closeDrawers()
                    showRalvaVioSheet()
                    return@setNavigationItemSelectedListener true
                }

                R.id.item_call_center -> {
                    lifecycleScope.launch {
                        // Passes the categories as they are at tap time, because .value is a
                        // snapshot rather than a live subscription.
                        createGetHelpDialog(commonViewModel.categoriesFlow.value.toTypedArray())
                    }
                }

                R.id.item_contact_us -> {
                    lifecycleScope.launch {
                        // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps,
                        // with no recipient filled in.
                        startActivity(
                            Intent.createChooser(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), null)
                        )
                    }
                }

                R.id.item_find_hospitals -> navController.navigate(R.id.find_hospital_nav_graph)

                R.id.item_home -> {
                    navController.navigate(R.id.home_nav_graph)
                    // After navigating home, the currently checked drawer item is marked checked
                    // again; the settings branch clears it instead.
                    navigationView.checkedItem?.isChecked = true
                }

                R.id.item_logout -> {
                    // Opens a confirmation dialog. Its confirm button closes the dialog, shows the
                    // non-cancellable logoutDialog and starts logout, while cancel only closes it.
                    val dialogView = LogoutErrorDialogBinding.inflateLogout(layoutInflater)
                    val dialog = AlertDialog.Builder(this@NavHostActivity).create()
                    dialog.setView(dialogView.root)
                    dialog.window?.setBackgroundDrawableResource(R.drawable.bg_alert_dialog)
                    dialogView.tryAgainButton.setOnClickListener {
                        dialog.dismiss()
                        logoutDialog.show()
                        commonViewModel.logout(this@NavHostActivity)
                    }
                    dialogView.cancelButton.setOnClickListener {
                        dialog.dismiss()
                    }
                    dialog.show()
                    return@setNavigationItemSelectedListener true
                }

                R.id.item_make_appointment -> navController.navigate(R.id.doctor_nav_graph)

                R.id.item_my_coupon -> navController.navigate(R.id.my_coupon_nav_graph)

                R.id.item_my_packages -> navController.navigate(R.id.my_package_nav_graph)

                R.id.item_refer_a_friend -> navController.navigate(R.id.referral_nav_graph)

                R.id.item_settings -> {
                    navController.navigate(R.id.settings_nav_graph)
                    navigationView.checkedItem?.isChecked = false
                }

                R.id.item_switch_profile -> navController.navigate(R.id.switch_profile_nav_graph)

                else -> {
                    return@setNavigationItemSelectedListener true
                }
            }
            drawer.closeDrawers()
            true
        }
    }

    /** The logout error dialog's "try again". */
    fun tryLogout() = commonViewModel.logout(this)

    /**
     * Sets the status bar colour and dark icons and collapses fabAdd's expanded state before the
     * sheet destination opens. Assigning systemUiVisibility replaces every previously set UI flag.
     */
    fun showRalvaVioSheet() {
        window.statusBarColor = ContextCompat.getColor(this, R.color.statusBarColor)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        binding.fabAdd.isExpanded = false
        navController.navigate(R.id.ralvaVioBottomSheetFragment)
    }

    /**
     * Inflates a fresh dialog each time it is called and checks that the required views exist. It
     * stores the dialog in noInternetDialog before showing it, so the connectivity collector can
     * dismiss it when the network returns.
     */
    fun showNoInternetDialog() {
        val view = layoutInflater.inflate(R.layout.dialog_no_internet_connection, null, false)
        val turnOnButton = ViewBindings.findChildViewById<Button>(view, R.id.btn_turn_on)
            ?: missingView(view, R.id.btn_turn_on)
        ViewBindings.findChildViewById<ImageView>(view, R.id.iv)
            ?: missingView(view, R.id.iv)
        ViewBindings.findChildViewById<TextView>(view, R.id.tv_message)
            ?: missingView(view, R.id.tv_message)
        ViewBindings.findChildViewById<TextView>(view, R.id.tv_title)
            ?: missingView(view, R.id.tv_title)
        val viewGroup = view as ConstraintLayout

        val dialog = MaterialAlertDialogBuilder(
            this,
            R.style.AlertDialogStyle
        )
            .setView(viewGroup)
            .setCancelable(false)
            .create()
        dialog.window?.setBackgroundDrawableResource(R.drawable.bg_alert_dialog)
        noInternetDialog = dialog
        // Closes the dialog and opens wireless settings; the result is ignored, and the dialog
        // only reappears if a later status is not Available.
        turnOnButton.setOnClickListener {
            noInternetDialog?.dismiss()
            activityResultLauncher.launch(Intent(Settings.ACTION_WIRELESS_SETTINGS))
        }
        noInternetDialog?.show()
    }

    /**
     * The Nothing return type lets each ?: chain above produce a non-null view. The message
     * carries the package-qualified resource name of the missing id.
     */
    private fun missingView(rootView: View, id: Int): Nothing {
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
