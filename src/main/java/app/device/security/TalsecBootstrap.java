/*
 * Sets up detection when constructed. Class initialisation loads two native libraries. The
 * constructor then builds an EventReporter and an e0_2 from the context and the given stores, and
 * starts every enabled Feature returned by the detector. It schedules a PeriodicCheck every 180
 * seconds and finally runs an InitTask on a new thread.
 */
package app.device.security;

import android.content.Context;

import com.zallador.talsec.security.e0_2;
import com.zallador.talsec.security.t_2;
import com.zallador.talsec.security.z_2;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import strings.StringDecoder;
import tasks.InitTask;

public final class TalsecBootstrap {

    public final EventReporter dataStore;
    public final e0_2 detector;

    /**
     * This field is static and shared by all instances. Each construction replaces it with the
     * future of its own schedule.
     */
    public static ScheduledFuture<?> scheduledCheck;

    static {
        System.loadLibrary(StringDecoder.decode(StringDecoder.fromHex("2E77CC134A9C452A")));
        System.loadLibrary(StringDecoder.decode(StringDecoder.fromHex("2D7DC3074A86423F")));
    }

    public TalsecBootstrap(Context context, BitFlagStore bitmask, String configBase64,
                           AppContext appContext,
                           z_2 indicatorMarkers) {
        t_2 deviceInfo = new t_2(context);

        this.dataStore = new EventReporter(appContext, deviceInfo, configBase64, indicatorMarkers);
        this.detector = new e0_2(context, bitmask, dataStore,
                appContext, indicatorMarkers);

        // Null entries and disabled features are skipped. The raw cast lets the list be iterated
        // as Features without a compile-time check, so a non-Feature element fails here with
        // ClassCastException.
        for (Feature feature : (ArrayList<Feature>) (ArrayList) detector.a()) {
            if (feature != null && feature.isEnabled()) {
                feature.start2(context);
            }
        }

        PeriodicCheck periodicCheck = new PeriodicCheck(detector, context);
        // The scheduler has a single thread. The first run starts 180 seconds after construction,
        // and each later run starts 180 seconds after the previous one finishes, so runs never
        // overlap.
        scheduledCheck = Executors.newScheduledThreadPool(1)
                .scheduleWithFixedDelay(periodicCheck, 180, 180, TimeUnit.SECONDS);

        // InitTask runs asynchronously, so the constructor returns before it completes. The value
        // 5 is passed to InitTask unchanged.
        new Thread(new InitTask(this, context, 5)).start();
    }

}
