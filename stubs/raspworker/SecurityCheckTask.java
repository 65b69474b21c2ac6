// Stand-in for the RASP library's check worker (not served here): runs the device checks off the main thread and keeps the running future.
package raspworker;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Debug;

import app.device.security.Feature;
import com.zallador.talsec.security.BroadcastSink;

import java.util.List;
import java.util.concurrent.Future;

import strings.StringDecoder;

public final class SecurityCheckTask implements Runnable {

    public static volatile Future<?> future;

    private final Context context;
    private final BroadcastSink sink;
    private final List<Feature> checks;

    public SecurityCheckTask(Context context, BroadcastSink sink, List<Feature> checks) {
        this.context = context;
        this.sink = sink;
        this.checks = checks;
    }

    /**
     * Runs every check once, as the library's periodic run does, whatever its startup setting.
     * The debugger rule is the library's own and is not served, so a stand-in probe reports an
     * attached debugger or a debuggable build with ExtraCheck's message.
     */
    @Override
    public void run() {
        for (Feature check : checks) {
            check.start2(context);
        }
        boolean debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        if (Debug.isDebuggerConnected() || debuggable) {
            sink.dispatch(null, StringDecoder.decode(StringDecoder.parse("317AC6074B8C5732A3853F01E3154F6DA3")));
        }
    }
}
