/*
 * Collects detected security threats and publishes them as LiveData in step with a lifecycle owner
 * registered through observe. On each resume, threats already recorded are published as Found at
 * once; otherwise the broadcast listener is re-registered, a process-wide instance is created
 * once, and a seven-second timer starts while Idle is published. Listener callbacks append to the
 * threats list, the timer copies entries tick by tick, and when it finishes it publishes Found or
 * Loading and then stops. Stopping unregisters the listener and clears the shared instance; it
 * also runs on destroy.
 */
package dev.quatavel.heal.appbase.freerasp

import android.content.Context
import android.content.IntentFilter
import android.os.CountDownTimer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zallador.talsec.security.h0_2
import timber.log.Timber
import rasp.ThreatConfig
import rasp.ThreatListener
import raspworker.SecurityCheckTask
import strings.StringDecoder
import app.threat.Resource
import app.threat.Threat
import app.threat.ThreatManager

class ThreatManagerImpl(private val context: Context?) : ThreatManager, LifecycleEventObserver {
    /**
     * Created lazily, on the first resume that finds no threats or on the first stop.
     */
    private val threatReceiver: ThreatListener by lazy {
        ThreatListener(threatCallbacks)
    }

    /**
     * Built lazily from configKeys and passed to the shared instance only when that instance is
     * first created.
     */
    private val config: ThreatConfig by lazy {
        ThreatConfig(configKeys)
    }

    /**
     * Holds Error until the first resume, then Found, Idle or Loading; setValue requires the main
     * thread.
     */
    private val threatResults =
        MutableLiveData<Resource<Threat>>(Resource.Error())

    /**
     * Only the hook, root and emulator callbacks add to this list, and nothing clears it, so once
     * it is non-empty every later resume publishes Found without a new scan.
     */
    private val threats = ArrayList<Threat>()
    private val threatLog = StringBuilder()
    /**
     * A single timer is reused for every run.
     */
    private val snapshotTimer: ThreatSnapshotTimer by lazy {
        ThreatSnapshotTimer()
    }

    /**
     * Three callbacks record a threat; the remaining ones only log under a different tag.
     */
    private val threatCallbacks = object : ThreatListener.Callback {
        override fun onHookDetected() {
            // Timber.tag applies only to the next log call, so it is set again before each one.
            Timber.tag("main-threat-log")
            Timber.d("onHookDetected")

            // Each report appends, so a repeated report leaves duplicate entries.
            threats.add(Threat("Hooking"))
        }

        override fun onRootDetected() {
            Timber.tag("main-threat-log")
            Timber.d("onRootDetected")

            threats.add(Threat("Rooted Device"))
        }

        override fun onEmulatorDetected() {
            Timber.tag("main-threat-log")
            Timber.d("onEmulatorDetected")

            threats.add(Threat("Emulator"))
        }

        override fun onDebuggerDetected() {
            Timber.tag("unused-threat-log")
            Timber.d("onDebuggerDetected")
        }

        override fun onUntrustedInstallationSourceDetected() {
            Timber.tag("unused-threat-log")
            Timber.d("onUntrustedInstallationSourceDetected")
        }

        override fun onTamperDetected() {
            Timber.tag("unused-threat-log")
            Timber.d("onTamperDetected")
        }

        override fun onObfuscationIssuesDetected() {
            Timber.tag("unused-threat-log")
            Timber.d("onObfuscationIssuesDetected")
        }

        override fun onDeviceBindingDetected() {
            Timber.tag("unused-threat-log")
            Timber.d("onDeviceBindingDetected")
        }

    }

    /**
     * If the owner is already resumed, the lifecycle replays events up to that state, so the check
     * starts immediately.
     */
    override fun observe(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            Timber.tag("main-threat-log")
            Timber.d("resumed threat size %d", threats.size)

            if (threats.size > 0) {

                threatResults.setValue(Resource.Found(threats))
            } else {
                val receiver = threatReceiver
                // A null context makes any resume without recorded threats throw.
                if (context == null) {
                    throw IllegalArgumentException(
                        StringDecoder.decode(StringDecoder.fromHex("1D77CE065D974266A98B3F26FF121A6AB599AC3125D957"))
                    )
                }
                // Unregistering first keeps a single registration when resumes repeat without a
                // stop in between.
                LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver)
                LocalBroadcastManager.getInstance(context).registerReceiver(
                    receiver,
                    IntentFilter(StringDecoder.decode(StringDecoder.fromHex("0A59EC217DAC690F84AC1E")))
                )

                // Cleared before each run so that the copy list and tickIndex both start from
                // zero.
                snapshotTimer.clearCheckedThreats()

                start()

                // Set after start returns; the timer's onFinish later replaces it with Found or
                // Loading.
                threatResults.setValue(Resource.Idle())
            }
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            // Unregisters the listener and drops the shared reference; a timer that is still
            // running is left to finish.
            stop()
        }
    }

    private fun start() {
        Timber.tag("main-threat-log")
        Timber.d("Starting threat manager")

        val threatConfig: ThreatConfig? = config
        if (context == null) {
            throw IllegalArgumentException(
                StringDecoder.decode(StringDecoder.fromHex("1D77CE065D974266A98B3F26FF121A6AB599AC3125D957"))
            )
        }
        if (talsecInstance == null && threatConfig == null) {
            throw IllegalArgumentException(
                StringDecoder.decode(StringDecoder.fromHex("0A79CC015D8C1605A5843721F7465969BED7AD3069D71C6C48C8A95191"))
            )
        }
        // The security instance is created only once and shared
        if (h0_2.b == null) {
            // The second test inside the lock stops two threads from both constructing the
            // instance.
            synchronized(h0_2::class.java) {
                if (h0_2.b == null) {
                    h0_2.b = h0_2(context, threatConfig)
                }
            }
        }
        // The field lives in the companion, so a stop from any manager clears it for all of them.
        talsecInstance = h0_2.b

        // Counts down 7000 ms with 100 ms ticks, and results are published from onFinish.
        snapshotTimer.start()
    }

    private fun stop() {
        Timber.tag("main-threat-log")
        Timber.d("Stopping threat manager")

        val receiver = threatReceiver
        if (context != null) {
            // Unregistering a listener that was never registered has no effect.
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver)
        }

        val instance = talsecInstance
        if (instance != null) {
            if (instance.a != null) {
                // cancel(true) may interrupt a running task, and ?. skips the call when no future
                // exists.
                SecurityCheckTask.future?.cancel(true)
            }
            // Cleared so the next start reads h0_2.b again.
            talsecInstance = null
        }
    }

    /**
     * Returns the mutable holder itself, so callers can also write to it.
     */
    override fun getThreatState(): MutableLiveData<Resource<Threat>> {
        return threatResults
    }

    companion object {
        /**
         * Stored in the companion, so it is one value shared by every manager in the process.
         */
        private var talsecInstance: h0_2? = null

        @JvmField
        val configKeys = arrayOf(
            "Hg92Q3C9E9GRM9AnsurFTNa/ca3EE98pLlO3c/BJfgI="
        )
    }

    /**
     * Inner, so it reads the outer threats list and writes threatResults. 7000 ms at 100 ms gives
     * about 70 ticks, and each tick copies at most one threat, so roughly 70 threats can be copied
     * per run.
     */
    inner class ThreatSnapshotTimer : CountDownTimer(7000, 100) {
        private val checkedThreats = ArrayList<Threat>()
        /**
         * Stays equal to checkedThreats.size, because both are reset between runs; the log call
         * below indexes with it on that basis.
         */
        private var tickIndex = 0

        fun clearCheckedThreats() {
            checkedThreats.clear()
        }

        override fun onTick(millisUntilFinished: Long) {
            Timber.tag("main-threat-log")
            Timber.d("Ticking time in miliseconds %d", millisUntilFinished)

            // Threats reported during the run are picked up on later ticks, at most one per tick.
            if (tickIndex < threats.size) {
                threatLog.append(threats[tickIndex])

                checkedThreats.add(threats[tickIndex])

                Timber.tag("main-threat-log")
                Timber.d(
                    "Copied at '%d' of value '%s' into checkedThreats.",
                    tickIndex,
                    checkedThreats[tickIndex].name
                )

                tickIndex++
            }
        }

        override fun onFinish() {
            // The decision uses the live threats list, not the copies: one root report gives Found
            // with that threat, and no reports give Loading.
            if (threats.isNotEmpty()) {

                Timber.tag("main-threat-log")
                Timber.d("Actual threat size %d", threats.size)
                Timber.tag("main-threat-log")
                Timber.d("Copied threat size %d", checkedThreats.size)

                threatResults.setValue(Resource.Found(threats))
            } else {
                threatResults.setValue(Resource.Loading())
            }

            // Reset so the next run copies from index zero again.
            tickIndex = 0

            cancel()

            // Unregisters the listener, so it receives nothing more until the next resume
            // registers it again.
            stop()
        }
    }
}
