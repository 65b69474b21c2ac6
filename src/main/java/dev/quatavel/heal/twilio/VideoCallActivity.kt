/*
 * Runs one side of a video call with a doctor, from ringing or dialing through the connected call
 * to hang-up, and reports the outcome as an activity result that carries the appointment id and,
 * for some outcomes, the doctor id. onCreate reads the TwilioParams extra, checks camera and
 * microphone permissions and starts a 60-second no-answer timer. It then either joins the room
 * after two seconds, when the call came from a pusher event, or waits for a local "action.doctor"
 * broadcast saying the doctor accepted. Room.Listener callbacks then move the screen between
 * connected, reconnecting and ended states, and each ending sets one of three negative result
 * codes before finishing. The local tracks, AudioSwitch and Room are shared mutable fields. Tracks
 * are built in onResume, in ensureLocalTracks and after a permission grant, and
 * releaseCallResources tears everything down from onDestroy or when the picture-in-picture window
 * is closed.
 */
package dev.quatavel.heal.twilio

import android.Manifest
import android.app.PictureInPictureParams
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.media.AudioManager
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.O
import android.os.Build.VERSION_CODES.S
import android.os.Bundle
import android.os.CountDownTimer
import android.os.SystemClock
import android.util.Rational
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.preference.PreferenceManager
import com.punhlaing.healapp.R
import com.punhlaing.healapp.databinding.ActivityUiEnhanceVideoCallBinding
import com.twilio.audioswitch.AudioDevice
import com.twilio.audioswitch.AudioSwitch
import com.twilio.video.AudioCodec
import com.twilio.video.EncodingParameters
import com.twilio.video.G722Codec
import com.twilio.video.H264Codec
import app.videocall.InjectableActivity
import com.twilio.video.LocalAudioTrack
import com.twilio.video.LocalParticipant
import com.twilio.video.LocalVideoTrack
import com.twilio.video.OpusCodec
import com.twilio.video.PcmaCodec
import com.twilio.video.PcmuCodec
import com.twilio.video.RemoteParticipant
import com.twilio.video.Room
import com.twilio.video.TwilioException
import com.twilio.video.VideoCodec
import com.twilio.video.VideoScaleType
import com.twilio.video.VideoTrack
import com.twilio.video.VideoView
import com.twilio.video.Vp8Codec
import com.twilio.video.Vp9Codec
import com.twilio.video.ktx.Video
import com.twilio.video.ktx.createLocalAudioTrack
import com.twilio.video.ktx.createLocalVideoTrack
import dev.quatavel.heal.appbase.extensions.hide
import dev.quatavel.heal.appbase.extensions.loadImageWithPlaceholder
import app.ui2.setSafeOnClickListener
import app.ui2.show
import dev.quatavel.heal.appbase.extensions.showToast
import dev.quatavel.heal.network.pusher.model.TwilioParams
import dev.quatavel.heal.twilio.listener.DoctorActionListener
import dev.quatavel.heal.twilio.receiver.DoctorActionReceiver
import dev.quatavel.heal.twilio.utils.CameraCapturerCompat
import app.nav.home.RingtoneWrapper
import timber.log.Timber
import javax.inject.Inject
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * All call state lives in mutable fields of this activity and is read and written on the main
 * thread by lifecycle callbacks, Room and participant listeners, broadcast callbacks and
 * coroutines launched in lifecycleScope.
 */
class VideoCallActivity : InjectableActivity<ActivityUiEnhanceVideoCallBinding>() {
    /**
     * Set from the Room in onConnected and cleared in onDisconnected. While it is null, onResume
     * and releaseCallResources skip publishing and unpublishing the video track.
     */
    private var localParticipant: LocalParticipant? = null
    private var localAudioTrack: LocalAudioTrack? = null
    private var localVideoTrack: LocalVideoTrack? = null
    /**
     * Assigned as soon as Video.connect returns, before onConnected fires, and cleared in
     * onDisconnected. Its state picks the picture-in-picture layout and the reconnecting indicator
     * in onResume.
     */
    private var room: Room? = null
    /**
     * Becomes true once releaseCallResources has run. onDisconnected then skips deactivating
     * AudioSwitch and moving the preview, because the teardown has already stopped audio.
     */
    private var released = false
    /**
     * Resolved on first access. The extra must be a TwilioParams, and a missing extra makes the
     * non-null cast throw at that point.
     */
    private val params by lazy { intent.getSerializableExtra(EXTRA_VIDEO_CALL_DATA) as TwilioParams }
    override val binding: ActivityUiEnhanceVideoCallBinding by lazy {
        ActivityUiEnhanceVideoCallBinding.inflate(layoutInflater)
    }
    /**
     * Request code matched in onRequestPermissionsResult to recognise the camera and microphone
     * request made in onCreate.
     */
    private val permissionRequestCode = 1
    /**
     * RECORD_AUDIO sits at index 1 in each permission array built in onCreate, after CAMERA at
     * index 0, so its grant result is read at this index.
     */
    private val audioPermissionIndex = 1

    @Inject
    lateinit var ringtoneWrapper: RingtoneWrapper

    /**
     * Audio management
     */
    val audioSwitch by lazy {
        // Devices are listed in order of preference, so when several are available a Bluetooth
        // headset wins over a wired headset, then the speakerphone, then the earpiece.
        AudioSwitch(
            applicationContext,
            preferredDeviceList = listOf(
                AudioDevice.BluetoothHeadset::class.java,
                AudioDevice.WiredHeadset::class.java,
                AudioDevice.Speakerphone::class.java,
                AudioDevice.Earpiece::class.java
            )
        )
    }
    /**
     * Delegates.notNull throws if this is read before onCreate stores the original stream.
     * releaseCallResources writes it back.
     */
    private var savedVolumeControlStream by Delegates.notNull<Int>()

    /**
     * Video management
     */
    private val cameraCapturerCompat by lazy { CameraCapturerCompat(this) }
    /**
     * Holds whichever VideoView shows the local preview: vvPrimary until a remote track is
     * attached, then vvThumbnail, then vvPrimary again after detach. onResume and
     * ensureLocalTracks add the local track as a sink to this view.
     */
    private lateinit var localVideoView: VideoView

    private val sharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(this)
    }

    @Inject
    lateinit var localBroadcastManager: LocalBroadcastManager
    /**
     * Built in onCreate. onResume uses it to register actionReceiver and onPause unregisters it,
     * so doctor broadcasts are handled only while the activity is resumed.
     */
    private lateinit var doctorActionIntentFilter: IntentFilter

    private var actionReceiver: DoctorActionReceiver? = null

    @Inject
    lateinit var callStateHolder: kotlinx.coroutines.flow.MutableStateFlow<call.PickUpState>
    /**
     * Counts down 60 seconds in one-second ticks. It starts in onCreate and is cancelled by most
     * Room callbacks and by onDestroy, so onFinish runs only when nothing connected within a
     * minute.
     */
    private var callTimeoutTimer: CountDownTimer? =
        object : CountDownTimer(60_000, 1_000) {
            override fun onFinish() {
                Timber.tag("Call Flow")
                Timber.d("Room state %s", room?.state?.name)
                Timber.tag("Call Flow")
                Timber.d("Appointment Id %d", params.appointmentId)


                // A call that came from a pusher event is reported as missed, and an outgoing call
                // as unanswered. Both branches stop the chronometer and hide the video area first.
                when {
                    params.isFromPusherEvent -> {
                        binding.chronometerCallCounter.stop()
                        binding.includeVideoCallView.root.hide()
                        binding.includeCallProfileView.tvStatus.setText(R.string.missed_call)
                        returnMissedCall()
                    }

                    else -> {
                        binding.chronometerCallCounter.stop()
                        binding.includeVideoCallView.root.hide()
                        binding.includeCallProfileView.tvStatus.setText(R.string.call_not_answered)
                        returnUnAnsweredResult()
                    }
                }
                // The one-second delay leaves the missed or not-answered status text visible
                // before the screen closes.
                finishAfterWaitingOneSecond()
            }

            // Only logs the remaining seconds, for example 59 on the first tick after start, down
            // to 0.
            override fun onTick(millisUntilFinished: Long) {
                Timber.tag("Call Flow")
                Timber.d("Counting in second %d", millisUntilFinished / 1000)
            }
        }

    /**
     * Sets RESULT_UNANSWERED with the appointment and doctor ids. This only records the result;
     * the caller still has to finish the activity.
     */
    private fun returnUnAnsweredResult() {
        val callBackIntent = Intent().apply {
            putExtra(EXTRA_APPOINTMENT_ID, params.appointmentId)
            putExtra(EXTRA_DOCTOR_ID, params.doctorId)
        }
        setResult(RESULT_UNANSWERED, callBackIntent)
    }

    /**
     * Rebuilds only tracks that exist and are disabled, for example after the mute or camera
     * button turned them off. A null track gives null == false, which is false, so it stays null
     * here. showConnectedUi runs on every call, whether or not a track was rebuilt.
     */
    private fun ensureLocalTracks() {
        if (localAudioTrack?.isEnabled == false) {
            localAudioTrack?.release()
            localAudioTrack = createLocalAudioTrack(this, true)
        }
        if (localVideoTrack?.isEnabled == false) {
            localVideoTrack?.release()
            localVideoTrack =
                createLocalVideoTrack(this, true, cameraCapturerCompat)
            // The new video track must be attached to the current preview view again, because the
            // released track's sink does not carry over.
            localVideoTrack?.addSink(localVideoView)
        }
        showConnectedUi()
    }

    /**
     * Launched in lifecycleScope, so the delayed finish is dropped if the activity is destroyed
     * before the second passes.
     */
    private fun finishAfterWaitingOneSecond() {
        lifecycleScope.launch {
            delay(1_000)
            finish()
        }
    }

    /**
     * Every terminal callback sets a result code and finishes the activity. onReconnecting and
     * onReconnected only toggle the status text and the progress indicator.
     */
    private val roomListener = object : Room.Listener {
        override fun onConnected(room: Room) {
            // Cancelling here keeps the 60-second timer from later reporting an unanswered or
            // missed call for a call that did connect.
            callTimeoutTimer?.cancel()
            Timber.tag("Call Flow")
            Timber.d("onConnected")
            localParticipant = room.localParticipant
            binding.tvVideoStatus.text = "Connected to ${room.name}"
            title = room.name
            // Binds only the first participant already in the room; anyone who joins later arrives
            // through onParticipantConnected.
            room.remoteParticipants.firstOrNull()?.let {
                bindRemoteParticipant(this@VideoCallActivity, it)
            }
            showConnectedUi()
        }

        override fun onReconnected(room: Room) {
            Timber.tag("Call Flow")
            Timber.d("onReconnected")
            with(binding) {
                tvVideoStatus.text = "Connected to ${room.name}"
                includeVideoCallView.pbReconnecting.hide()
            }
        }

        override fun onReconnecting(room: Room, twilioException: TwilioException) {
            Timber.tag("Call Flow")
            Timber.d("onReconnecting")
            with(binding) {
                tvVideoStatus.text = "Reconnecting to ${room.name}"
                includeVideoCallView.pbReconnecting.show()
            }
        }

        // A failed connect hides the video area, deactivates audio, stops any ringtone and reports
        // RESULT_REJECTED before the delayed finish.
        override fun onConnectFailure(room: Room, e: TwilioException) {
            callTimeoutTimer?.cancel()
            Timber.tag("Call Flow")
            Timber.d("onConnectFailure %s", e.localizedMessage)
            binding.tvVideoStatus.text = "Failed to connect"
            audioSwitch.deactivate()
            Timber.e(
                "Error %d %s",
                e.code,
                e.localizedMessage
            )
            binding.includeVideoCallView.pbReconnecting.hide()
            ringtoneWrapper.ringtone?.stop()
            binding.includeVideoCallView.root.hide()
            binding.includeCallProfileView.tvStatus.setText(R.string.call_fail)
            returnRejected()
            finishAfterWaitingOneSecond()
        }

        override fun onRecordingStarted(room: Room) {
        }

        override fun onRecordingStopped(room: Room) {
        }

        // Fires for any disconnect, including the one releaseCallResources triggers. The room
        // field is cleared so onResume and the picture-in-picture handler stop treating the call
        // as live.
        override fun onDisconnected(room: Room, e: TwilioException?) {
            callTimeoutTimer?.cancel()
            Timber.tag("Call Flow")
            Timber.d("onDisconnected")
            localParticipant = null
            with(binding) {
                tvVideoStatus.text = "Disconnected from ${room.name}"
                includeVideoCallView.pbReconnecting.hide()
            }
            this@VideoCallActivity.room = null
            // After releaseCallResources, AudioSwitch is already stopped and the tracks are being
            // released, so deactivation and moving the preview are skipped.
            if (!released) {
                audioSwitch.deactivate()
                detachRemoteVideoTrack()
            }
            showCallEndedState()
            returnRejected()
            finishAfterWaitingOneSecond()
        }

        // Cancelling the timer here and in onParticipantDisconnected also covers the case where
        // the room connected but the doctor joined late.
        override fun onParticipantConnected(room: Room, participant: RemoteParticipant) {
            callTimeoutTimer?.cancel()
            Timber.tag("Call Flow")
            Timber.d("onParticipantConnected")
            bindRemoteParticipant(this@VideoCallActivity, participant)
        }

        override fun onParticipantDisconnected(room: Room, participant: RemoteParticipant) {
            callTimeoutTimer?.cancel()
            Timber.tag("Call Flow")
            Timber.d("onParticipantDisconnected")
            binding.tvVideoStatus.text = "Participant ${participant.identity} left."
            // Only the participant recorded by bindRemoteParticipant has its video removed from
            // vvPrimary. Any participant leaving still ends the call below.
            if (participant.identity == remoteParticipantIdentity) {
                participant.remoteVideoTracks.firstOrNull()?.let { remoteVideoTrackPublication ->
                    if (remoteVideoTrackPublication.isTrackSubscribed) {
                        remoteVideoTrackPublication.remoteVideoTrack?.removeSink(binding.includeVideoCallView.vvPrimary)
                    }
                }
                detachRemoteVideoTrack()
            }
            showCallEndedState()
            returnRejected()
            // Unlike the other endings, this finishes immediately, without the one-second delay.
            finish()
        }
    }

    private var remoteParticipantIdentity: String? = null

    /**
     * The six callbacks are passed positionally. The first attaches a remote video track to the
     * screen, the next two switch vvPrimary between fit and fill scaling, the fourth detaches a
     * track from vvPrimary, and the last two only log.
     */
    private val participantListener =
        app.videocall.ParticipantListener(
            {
                attachRemoteVideoTrack(it)
            },
            {
                binding.includeVideoCallView.vvPrimary.videoScaleType = VideoScaleType.ASPECT_FIT
            },
            {
                binding.includeVideoCallView.vvPrimary.videoScaleType = VideoScaleType.ASPECT_FILL
            },
            {
                Timber.tag("Call Flow")
                Timber.d("RemoveRemoteParticipant")
                it.removeSink(binding.includeVideoCallView.vvPrimary)
            },
            {
                Timber.tag("Call Flow")
                Timber.d("DisabledVideo")
            },
            {
                Timber.tag("Call Flow")
                Timber.d("EnabledVideo")
            }
        )

    /**
     * The order of setup matters: the receiver and preview view are set up before permissions are
     * checked, and the timer and UI branch run afterwards, whichever way the permission check
     * goes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Broadcasts with this action are routed by DoctorActionReceiver to callDrop or
        // callAccept. The receiver is registered and unregistered only in onResume and onPause.
        doctorActionIntentFilter = IntentFilter("action.doctor")
        actionReceiver = DoctorActionReceiver(
            object : DoctorActionListener {
                override fun callDrop() {
                    Timber.tag("Call Flow")
                    Timber.d("[%s] Doctor rejected", params.doctorName)
                    Timber.tag("DoctorAction")
                    Timber.d("setUpBroadcastReceiver callDrop")
                    showCallEndedState()
                    returnMissedCall()
                    finishAfterWaitingOneSecond()
                }

                override fun callAccept() {
                    Timber.tag("Call Flow")
                    Timber.d("[%s] Doctor accepted", params.doctorName)
                    Timber.tag("DoctorAction")
                    Timber.d("setUpBroadcastReceiver callAccept")
                    // Waits three seconds after the doctor accepts before joining. The block
                    // already runs on the main dispatcher of lifecycleScope, and withContext keeps
                    // connectToRoom there.
                    lifecycleScope.launch {
                        delay(3_000)
                        withContext(Dispatchers.Main) {
                            Timber.tag("Call Flow")
                            Timber.d("[%s] Joined after 3s", params.doctorName)
                            connectToRoom(
                                this@VideoCallActivity,
                                params.roomName,
                                params.accessToken
                            )
                        }
                    }

                }
            }
        )
        // The preview starts in the large view; attachRemoteVideoTrack later moves it to the
        // thumbnail.
        localVideoView = binding.includeVideoCallView.vvPrimary
        /*
         * Enable changing the volume using the up/down keys during a conversation
         */
        savedVolumeControlStream = volumeControlStream
        // The hardware volume keys then adjust the voice-call stream. The earlier stream saved
        // just above is written back in releaseCallResources.
        volumeControlStream = AudioManager.STREAM_VOICE_CALL
        if (!hasCallPermissions()) {
            // On Android 12 and later, BLUETOOTH_CONNECT is requested as well, but
            // hasCallPermissions and the grant check look only at camera and microphone.
            val permissions = when {
                SDK_INT >= S -> {
                    arrayOf<String>(
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.BLUETOOTH_CONNECT
                    )
                }

                else -> {
                    arrayOf<String>(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                }
            }
            // When the system says a rationale should be shown, only a toast appears and no
            // request is made, so tracks are not created on this path until a later onResume finds
            // the permissions granted.
            val shouldShowRequestPermissionRationale =
                permissions.any { permission ->
                    ActivityCompat.shouldShowRequestPermissionRationale(this, permission)
                }
            if (shouldShowRequestPermissionRationale) {
                Toast.makeText(
                    this,
                    R.string.permissions_needed,
                    Toast.LENGTH_LONG
                ).show()
            } else {
                ActivityCompat.requestPermissions(
                    this,
                    permissions,
                    permissionRequestCode
                )
            }
        } else {
            // With permissions already granted, tracks are normally created by onResume before
            // this delayed call runs. ensureLocalTracks then mainly rebuilds disabled tracks and
            // shows the connected layout.
            lifecycleScope.launch {
                delay(500)
                ensureLocalTracks()
            }
            // The callback keeps the menu icon in line with whichever audio device AudioSwitch
            // selects.
            audioSwitch.start { _, audioDevice ->
                updateAudioDeviceIcon(audioDevice)
            }
        }
        with(binding) {
            // The no-answer timer starts whatever the permission outcome, so a call that never
            // connects still ends after 60 seconds.
            callTimeoutTimer?.start()
            val callData =
                intent.getSerializableExtra(EXTRA_VIDEO_CALL_DATA) as TwilioParams
            includeCallProfileView.sivProfile.loadImageWithPlaceholder(callData.doctorAvatar, callData.placeholder)
            sivPipProfile.loadImageWithPlaceholder(callData.doctorAvatar, R.mipmap.ic_launcher_round)
            includeCallProfileView.tvCallerName.text = callData.doctorName
            Timber.tag("Call Flow")
            Timber.d(
                "RoomName [ %s ] , IsFromPusher [ %b ], doctorAvatar [%s]",
                callData.roomName,
                callData.isFromPusherEvent,
                callData.doctorAvatar
            )
            chronometerCallCounter.hide()
            tvDoctorName.hide()
            // A pusher-event call joins the room on its own. An outgoing call only shows the
            // calling layout here and joins when callAccept fires.
            when {
                callData.isFromPusherEvent -> {
                    // connectToRoom joins only if both local tracks exist and are enabled by then.
                    // The ringtone is stopped right after the join attempt.
                    lifecycleScope.launch {
                        delay(2_000)
                        connectToRoom(
                            this@VideoCallActivity,
                            callData.roomName,
                            callData.accessToken
                        )
                        // Runs whether or not the join attempt went ahead.
                        ringtoneWrapper.ringtone?.stop()
                    }
                    Timber.tag("Call Flow")
                    Timber.d("Incoming call from [ %s ]", callData.doctorName)
                }

                else -> {
                    gpCallActions.show()
                    btnCameraOnOff.show()
                    btnEnd.show()
                    btnMute.show()
                    btnChat.show()
                    gpInitialCallActions.hide()
                    btnAcceptCall.hide()
                    btnRejectCall.hide()
                    includeCallProfileView.root.show()
                    includeVideoCallView.root.show()
                    includeVideoCallView.pbReconnecting.hide()
                    includeCallProfileView.tvStatus.setText(R.string.calling)
                    Timber.tag("Call Flow")
                    Timber.d(
                        "Calling call to [ %s ] avatar [%s]",
                        callData.doctorName,
                        callData.doctorAvatar
                    )
                }
            }
            // Only records RESULT_CALL_MISSED; the activity stays open until another path finishes
            // it.
            btnChat.setSafeOnClickListener({
                returnMissedCall()
            }, 1000L)
            btnSwitchCamera.setSafeOnClickListener({
                cameraCapturerCompat.switchCamera()
            }, 500L)
            // btnMinimize is hidden on every API level, so picture-in-picture is reached through
            // the back gesture. btnChat is visible only below Android 8.0.
            when {
                SDK_INT >= O -> {
                    binding.btnMinimize.hide()
                    binding.btnChat.hide()
                }

                else -> {
                    binding.btnMinimize.hide()
                    binding.btnChat.show()
                }
            }
            btnMinimize.setOnClickListener {
                attemptPictureInPicture()
            }
            // Toggles the microphone track without releasing it. isSelected becomes true when
            // muted, for example pressing once on a live track sets enabled false and selected
            // true.
            btnMute.setOnClickListener {
                localAudioTrack?.let {
                    val enable = !it.isEnabled
                    it.enable(enable)
                    btnMute.isSelected = !enable
                }
            }
            btnCameraOnOff.setOnClickListener {
                localVideoTrack?.let {
                    val enable = !it.isEnabled
                    it.enable(enable)
                    btnCameraOnOff.isSelected = !enable
                }
            }
            // Ending or rejecting only finishes after a second. The teardown happens in onDestroy
            // through releaseCallResources.
            btnRejectCall.setOnClickListener {
                finishAfterWaitingOneSecond()
            }
            btnEnd.setOnClickListener {
                finishAfterWaitingOneSecond()
            }
        }
        // Back never finishes the screen through this callback. On Android 8.0 and later it enters
        // picture-in-picture, and below that it only shows the mute and camera buttons again.
        onBackPressedDispatcher.addCallback(enabled = true) {
            attemptPictureInPicture()
        }

    }

    /**
     * Public so other callers can record RESULT_CALL_MISSED. The appointment and doctor ids come
     * from the launch extra.
     */
    fun returnMissedCall() {
        val callBackIntent = Intent().apply {
            putExtra(EXTRA_APPOINTMENT_ID, params.appointmentId)
            putExtra(EXTRA_DOCTOR_ID, params.doctorId)
        }
        setResult(RESULT_CALL_MISSED, callBackIntent)
    }

    /**
     * On Android 8.0 and later the mute and camera buttons are hidden while the window is small;
     * onPictureInPictureModeChanged shows them again on maximize when connected.
     */
    private fun attemptPictureInPicture() {
        if (SDK_INT >= O) {
            val builder = PictureInPictureParams.Builder()
            // A ratio of 1 to 2 is width over height, so the picture-in-picture window is twice as
            // tall as it is wide.
            val aspectRatio = Rational(1, 2)
            builder
                .setAspectRatio(aspectRatio)
                .build()
            enterPictureInPictureMode(builder.build())
            with(binding) {
                btnMute.hide()
                btnCameraOnOff.hide()
            }
        } else {
            with(binding) {
                btnMute.show()
                btnCameraOnOff.show()
            }
        }
    }

    private var audioDeviceMenuItem: MenuItem? = null

    /**
     * audioDeviceMenuItem is null until this runs, which makes earlier updateAudioDeviceIcon calls
     * no-ops; the icon is then synced to the current device.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu, menu)
        audioDeviceMenuItem = menu.findItem(R.id.menu_audio_device)
        updateAudioDeviceIcon(audioSwitch.selectedAudioDevice)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_audio_device -> {
                // The list is read once, so the index chosen in the dialog refers to this
                // snapshot.
                val availableAudioDevices = audioSwitch.availableAudioDevices
                val selectedDevice = audioSwitch.selectedAudioDevice
                // With no selected device the dialog is not shown at all. For example, with
                // devices Earpiece and Speakerphone and Speakerphone selected, item 1 starts
                // checked.
                selectedDevice?.let {
                    // selectedDeviceIndex marks the current device as checked. Picking an entry
                    // selects that device, updates the menu icon and closes the dialog.
                    val selectedDeviceIndex = availableAudioDevices.indexOf(it)
                    val audioDeviceNames: MutableList<CharSequence> = ArrayList()
                    for (device in availableAudioDevices) {
                        audioDeviceNames.add(device.name)
                    }
                    val builder = AlertDialog.Builder(this)
                    builder.setTitle(R.string.room_screen_select_device)
                    builder.setSingleChoiceItems(
                        audioDeviceNames.toTypedArray(),
                        selectedDeviceIndex
                    ) { dialog, index ->
                        audioSwitch.selectDevice(availableAudioDevices[index])
                        updateAudioDeviceIcon(availableAudioDevices[index])
                        dialog.dismiss()
                    }
                    val dialog = builder.create()
                    dialog.show()
                }
            }

            R.id.menu_settings -> {
                startActivity(Intent(this, SettingsActivity::class.java))
            }
        }
        // Returns true for every item, including ids neither branch handles.
        return true
    }

    /*
     * Called when remote participant joins the room
     */
    private fun bindRemoteParticipant(
        videoActivity: VideoCallActivity,
        participant: RemoteParticipant
    ) {
        // The identity is stored so onParticipantDisconnected can tell whether the leaving
        // participant is the bound one.
        videoActivity.remoteParticipantIdentity = participant.identity
        videoActivity.binding.tvVideoStatus.text = "Participant $remoteParticipantIdentity joined"
        // Only a track that is already subscribed can be attached now. Later subscriptions reach
        // attachRemoteVideoTrack through participantListener.
        participant.remoteVideoTracks.firstOrNull()?.also { remoteVideoTrackPublication ->
            if (remoteVideoTrackPublication.isTrackSubscribed) {
                remoteVideoTrackPublication.remoteVideoTrack?.let {
                    videoActivity.attachRemoteVideoTrack(it)
                }
            }
        }
        // Registering the listener after the initial attach keeps later track changes of this
        // participant on the same handlers.
        participant.setListener(participantListener)
    }

    /**
     * releaseCallResources disconnects the room, so onDisconnected may still run after this with
     * released already true.
     */
    override fun onDestroy() {
        releaseCallResources()
        callTimeoutTimer?.cancel()
        Timber.d("onDestroy")
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == permissionRequestCode) {
            // grantResults holds one entry per requested permission in the same order: index 0 is
            // CAMERA and index 1 is RECORD_AUDIO. The size check guards the index, for example an
            // empty array after a cancelled request gives false. A granted BLUETOOTH_CONNECT at
            // index 2 does not affect the result.
            val cameraAndMicPermissionGranted = grantResults.size > audioPermissionIndex &&
                (PackageManager.PERMISSION_GRANTED == grantResults[0]) and
                        !(grantResults[audioPermissionIndex] != PackageManager.PERMISSION_GRANTED)
            // AudioSwitch is started even when permissions were denied, so device routing and the
            // menu icon still work.
            audioSwitch.start { _, audioDevice ->
                updateAudioDeviceIcon(audioDevice)
            }
            if (cameraAndMicPermissionGranted) {
                ensureLocalTracks()
            } else {
                showToast(R.string.permissions_needed)
            }
        }
    }

    /**
     * Runs after onCreate and after every return from the background or from picture-in-picture.
     * It recreates missing tracks, reattaches the preview, republishes to a live room and
     * registers the doctor-action receiver.
     */
    override fun onResume() {
        super.onResume()
        if (hasCallPermissions()) {
            // Only a missing video track triggers creation, and the audio track is replaced along
            // with it.
            if (localVideoTrack == null) {
                localVideoTrack =
                    createLocalVideoTrack(this, true, cameraCapturerCompat)
                localAudioTrack = createLocalAudioTrack(this, true)
            }
        }
        // Adds the track to the current preview view, which may be vvThumbnail once a remote track
        // is attached.
        localVideoTrack?.addSink(localVideoView)
        localVideoTrack?.let {
            // Publishes only while connected, because localParticipant is null otherwise.
            localParticipant?.publishTrack(it)
        }
        localParticipant?.setEncodingParameters(encodingParameters)
        room?.let {
            binding.includeVideoCallView.pbReconnecting.visibility =
                if (it.state == Room.State.RECONNECTING) View.VISIBLE else View.GONE
            binding.tvVideoStatus.text = "Connected to ${it.name}"
        }

        // Paired with the unregister in onPause, so broadcasts are received only while the
        // activity is resumed.
        actionReceiver?.let {
            localBroadcastManager.registerReceiver(
                it,
                doctorActionIntentFilter
            )
        }
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        // The lifecycle state tells apart closing the small window, which leaves the activity
        // stopped (CREATED), from resizing it while visible (STARTED or RESUMED).
        when (this.lifecycle.currentState) {
            // Closing the picture-in-picture window ends the call completely: resources are
            // released and the whole task is removed rather than returning to the full-screen
            // activity.
            Lifecycle.State.CREATED -> {
                Timber.d("close pip")
                releaseCallResources()
                finishAndRemoveTask()
            }

            Lifecycle.State.STARTED, Lifecycle.State.RESUMED -> {
                when {
                    !isInPictureInPictureMode -> {
                        Timber.d("maximize pip")
                        // Returning to full screen while connected shows the local thumbnail, the
                        // doctor name and the call buttons. Otherwise it shows the profile view
                        // with the calling or ended status again.
                        val shownView: View = when {
                            room?.state == Room.State.CONNECTED -> {
                                binding.includeVideoCallView.vvThumbnail.show()
                                binding.includeCallProfileView.root.hide()
                                binding.btnMute.show()
                                binding.btnCameraOnOff.show()
                                binding.tvDoctorName
                            }

                            else -> binding.includeCallProfileView.root
                        }
                        shownView.show()
                        binding.sivPipProfile.hide()
                        binding.btnMinimize.hide()
                        binding.includeCallActionButtonsView.show()
                    }

                    else -> {
                        Timber.d("minimize pip ")
                        when {
                            // The doctor's round avatar stands in for video in the small window
                            // only while the room is not connected.
                            room?.state != Room.State.CONNECTED -> binding.sivPipProfile.show()
                            else -> binding.sivPipProfile.hide()
                        }
                        binding.includeVideoCallView.vvThumbnail.hide()
                        binding.btnMinimize.hide()
                        binding.includeCallProfileView.root.hide()
                        binding.includeCallActionButtonsView.hide()
                        binding.tvDoctorName.hide()
                    }
                }
            }

            else -> Unit
        }

        Timber.d(
            "Life cycle state %s",
            this@VideoCallActivity.lifecycle.currentState.name
        )
        Timber.d("onPictureInPictureModeChanged %b", isInPictureInPictureMode)
    }

    /**
     * Unregistering before super.onPause stops doctor broadcasts from reaching a paused screen.
     */
    override fun onPause() {
        actionReceiver?.let {
            localBroadcastManager.unregisterReceiver(it)
        }
        super.onPause()
    }

    private fun hasCallPermissions(): Boolean {
        val permissions = arrayOf<String>(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        // Starts from true and ANDs in each check, so the result is true only when both CAMERA and
        // RECORD_AUDIO are granted. A single denial, for example the camera, gives false.
        return permissions.foldIndexed(
            true,
            { _, prev, next ->
                prev and (ContextCompat.checkSelfPermission(this, next) == PackageManager.PERMISSION_GRANTED)
            }
        )
    }


    /**
     * Only this function calls Video.connect; it is reached from the pusher-event branch in
     * onCreate and from callAccept.
     */
    private fun connectToRoom(
        videoActivity: VideoCallActivity,
        roomName: String,
        accessToken: String
    ) {
        Timber.d(
            "Out Video isEnabled [%b] Audio isEnabled [%b]",
            localAudioTrack?.isEnabled, localVideoTrack?.isEnabled
        )
        // A room is joined only when both local tracks exist and are enabled. A null track fails
        // this check, because null == true is false. Otherwise the disabled tracks are rebuilt and
        // the connect is tried again once both tracks are enabled.
        if (localAudioTrack?.isEnabled == true && localVideoTrack?.isEnabled == true) {
            Timber.d(
                "if Video isEnabled [%b] Audio isEnabled [%b]",
                localAudioTrack?.isEnabled, localVideoTrack?.isEnabled
            )
            // Routing is activated before the connect so call audio plays on the preferred device
            // from the start.
            audioSwitch.activate()
            // Video.connect returns the Room at once and reports progress later through
            // roomListener. The tracks, codecs, encoding limits and subscription flag are read at
            // this moment from the fields and shared preferences.
            room = Video.connect(
                videoActivity,
                accessToken,
                roomListener
            ) {
                roomName(roomName)
                /*
                 * Add local audio track to connect options to share with participants.
                 */
                audioTracks(listOf(localAudioTrack))
                /*
                 * Add local video track to connect options to share with participants.
                 */
                videoTracks(listOf(videoActivity.localVideoTrack))
                /*
                 * Set the preferred audio codec for media.
                 */
                preferAudioCodecs(listOf(videoActivity.audioCodec))
                /*
                 * Set the preferred video codec for media.
                 */
                preferVideoCodecs(listOf(videoActivity.videoCodec))
                /*
                 * Set the sender side encoding parameters.
                 */
                encodingParameters(videoActivity.encodingParameters)
                /*
                 * Toggles automatic track subscription.
                 */
                enableAutomaticSubscription(videoActivity.enableAutomaticSubscription)
            }
            Timber.d(videoActivity.room?.localParticipant?.identity)
        } else {
            // This can rebuild disabled tracks but never creates missing ones, so a null track
            // ends the attempt without joining.
            ensureLocalTracks()
            Timber.d(
                "Else Video isEnabled [%b] Audio isEnabled [%b]",
                localAudioTrack?.isEnabled, localVideoTrack?.isEnabled
            )
            // The recursive call happens only when both tracks are now enabled, so it always takes
            // the connecting branch and recursion is one level deep.
            if (localAudioTrack?.isEnabled == true && localVideoTrack?.isEnabled == true) {
                connectToRoom(videoActivity, roomName, accessToken)
            }
        }
    }

    /*
     * Called when participant joins the room
     */
    private fun attachRemoteVideoTrack(videoTrack: VideoTrack) {
        // The thumbnail's visibility marks whether the preview has already moved, so a second
        // remote track only adds a sink to vvPrimary without moving the preview again.
        if (binding.includeVideoCallView.vvThumbnail.visibility == View.GONE) {
            binding.includeVideoCallView.vvThumbnail.visibility = View.VISIBLE
            localVideoTrack?.removeSink(binding.includeVideoCallView.vvPrimary)
            localVideoTrack?.addSink(binding.includeVideoCallView.vvThumbnail)
            localVideoView = binding.includeVideoCallView.vvThumbnail
            binding.includeVideoCallView.vvThumbnail.mirror =
                cameraCapturerCompat.source == CameraCapturerCompat.Source.FRONT_CAMERA
        }
        // The remote video is never mirrored. The local thumbnail is mirrored only for the front
        // camera, matching the selfie view.
        binding.includeVideoCallView.vvPrimary.mirror = false
        videoTrack.addSink(binding.includeVideoCallView.vvPrimary)
    }

    /**
     * Can run twice: once when picture-in-picture closes and again from onDestroy after
     * finishAndRemoveTask. The video part is skipped the second time because the track was set to
     * null.
     */
    private fun releaseCallResources() {
        /*
         * Release the local audio and video tracks ensuring any memory allocated to audio
         * or video is freed.
         */
        audioSwitch.stop()
        localVideoTrack?.let { localVideoTrack ->
            localParticipant?.unpublishTrack(localVideoTrack)
            localVideoTrack.release()
            this.localVideoTrack = null
        }
        // Stops a ringtone still playing for an incoming call when the screen goes away.
        if (ringtoneWrapper.ringtone?.isPlaying == true) {
            ringtoneWrapper.ringtone?.stop()
        }
        volumeControlStream = savedVolumeControlStream
        // Disconnecting triggers onDisconnected later. By then released is true, so that callback
        // skips the audio and preview handling done here.
        room?.disconnect()
        released = true
        // The audio track is released but the field keeps the reference.
        localAudioTrack?.release()
    }

    /**
     * Read fresh from shared preferences on every access, so a value changed in SettingsActivity
     * applies to the next connect or resume.
     */
    private val encodingParameters: EncodingParameters
        /*
         * Get the sender encoding parameters from default shared preferences.
         */
        private get() {
            // Missing keys give "0". A stored value that is not a decimal integer makes parseInt
            // throw NumberFormatException.
            val maxAudioBitrate =
                Integer.parseInt(
                    sharedPreferences.getString(
                        "sender_max_audio_bitrate",
                        "0"
                    ) ?: "0"
                )
            val maxVideoBitrate =
                Integer.parseInt(
                    sharedPreferences.getString(
                        "sender_max_video_bitrate",
                        "0"
                    ) ?: "0"
                )
            return EncodingParameters(
                maxAudioBitrate,
                maxVideoBitrate
            )
        }

    private val enableAutomaticSubscription: Boolean
        /*
         * Get the enable automatic subscription flag from default shared preferences.
         */
        private get() =
            sharedPreferences.getBoolean("enable_automatic_subscription", true)

    /**
     * A stored "VP8" honours the vp8_simulcast flag. Any unknown string falls back to VP8 without
     * simulcast.
     */
    private val videoCodec: VideoCodec
        /*
         * Get the local video codec from default shared preferences.
         */
        private get() {
            return when (sharedPreferences.getString("video_codec", "VP8")) {
                "VP8" -> Vp8Codec(sharedPreferences.getBoolean("vp8_simulcast", false))
                "H264" -> H264Codec()
                "VP9" -> Vp9Codec()
                else -> Vp8Codec()
            }
        }

    private val audioCodec: AudioCodec
        /*
         * Get the local audio codec from default shared preferences.
         */
        private get() {
            // Matching is case-sensitive, so only exact "PCMA", "PCMU" or "G722" pick those
            // codecs; anything else, including the default "opus", gives Opus.
            return when (sharedPreferences.getString("audio_codec", "opus")) {
                "PCMA" -> PcmaCodec()
                "PCMU" -> PcmuCodec()
                "G722" -> G722Codec()
                else -> OpusCodec()
            }
        }

    /*
     * Called when participant leaves the room
     */
    private fun detachRemoteVideoTrack() {
        // Undoes attachRemoteVideoTrack only when the preview was moved, returning the local
        // preview to the large view and mirroring it again for the front camera.
        if (binding.includeVideoCallView.vvThumbnail.visibility == View.VISIBLE) {
            binding.includeVideoCallView.vvThumbnail.visibility = View.GONE
            localVideoTrack?.removeSink(binding.includeVideoCallView.vvThumbnail)
            localVideoTrack?.addSink(binding.includeVideoCallView.vvPrimary)
            localVideoView = binding.includeVideoCallView.vvPrimary
            binding.includeVideoCallView.vvPrimary.mirror =
                cameraCapturerCompat.source == CameraCapturerCompat.Source.FRONT_CAMERA
        }
    }

    /**
     * Called from the AudioSwitch callback, the menu creation and the device dialog, so the icon
     * always shows the latest selected device.
     */
    fun updateAudioDeviceIcon(selectedAudioDevice: AudioDevice?) {
        // A null device and the earpiece both fall through to the phone-link icon.
        val audioDeviceMenuIcon =
            when (selectedAudioDevice) {
                is AudioDevice.BluetoothHeadset -> R.drawable.ic_bluetooth_white_24dp
                is AudioDevice.WiredHeadset -> R.drawable.ic_headset_mic_white_24dp
                is AudioDevice.Speakerphone -> R.drawable.ic_volume_up_white_24dp
                else -> R.drawable.ic_phonelink_ring_white_24dp
            }
        // Does nothing before onCreateOptionsMenu has stored the menu item.
        audioDeviceMenuItem?.setIcon(audioDeviceMenuIcon)
    }

    /**
     * Unlike the missed and unanswered results, RESULT_REJECTED carries only the appointment id,
     * with no doctor id.
     */
    private fun returnRejected() {
        val callBackIntent = Intent().apply {
            putExtra(EXTRA_APPOINTMENT_ID, params.appointmentId)
        }
        setResult(RESULT_REJECTED, callBackIntent)
    }

    /**
     * Freezes the chronometer and hides the video area, leaving the profile view with the
     * call-ended text.
     */
    private fun showCallEndedState() {
        binding.chronometerCallCounter.stop()
        binding.includeVideoCallView.root.hide()
        binding.includeCallProfileView.tvStatus.setText(R.string.call_ended)
    }

    private fun showConnectedUi() {
        // Reads the extra again rather than using the lazy params field; both come from the same
        // intent.
        val params = intent.getSerializableExtra(EXTRA_VIDEO_CALL_DATA) as TwilioParams
        with(binding) {
            chronometerCallCounter.show()
            tvDoctorName.show()
            tvDoctorName.text = params.doctorName
            Timber.tag("Call Flow")
            Timber.d("connected doctor name %s", params.doctorName)
            // Resetting the base to now restarts the displayed duration at zero on each call, so a
            // later call from onConnected restarts a count begun by ensureLocalTracks.
            chronometerCallCounter.base = SystemClock.elapsedRealtime()
            chronometerCallCounter.start()
            includeVideoCallView.pbReconnecting.hide()
            includeVideoCallView.root.show()
            includeCallProfileView.root.hide()
            gpCallActions.show()
            btnCameraOnOff.show()
            btnSwitchCamera.show()
            btnEnd.show()
            btnMute.show()
            btnChat.show()
            gpInitialCallActions.hide()
            btnAcceptCall.hide()
            btnRejectCall.hide()
            includeCallProfileView.tvStatus.setText(R.string.connected)
        }
    }

    /**
     * The extra keys are shared with whoever starts this activity and reads its result.
     */
    companion object {
        const val EXTRA_VIDEO_CALL_DATA = "extra_video_call_data"
        const val EXTRA_APPOINTMENT_ID = "extra_appointment_id"
        const val EXTRA_DOCTOR_ID = "extra_doctor_id"
        /**
         * Negative codes keep these results apart from the platform's RESULT_OK (-1) and
         * RESULT_CANCELED (0).
         */
        const val RESULT_REJECTED = -1000
        const val RESULT_CALL_MISSED = -2000
        const val RESULT_UNANSWERED = -3000
    }

}
