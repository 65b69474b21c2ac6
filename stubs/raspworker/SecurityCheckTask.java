// Stand-in for the RASP library's check worker (not served here): runs the device checks off the main thread and keeps the running future.
package raspworker;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Debug;

import com.zallador.talsec.security.BroadcastSink;

import java.util.concurrent.Future;

import strings.StringDecoder;

public final class SecurityCheckTask implements Runnable {

    public static volatile Future<?> future;

    private final Context context;
    private final BroadcastSink sink;

    public SecurityCheckTask(Context context, BroadcastSink sink) {
        this.context = context;
        this.sink = sink;
    }

    /**
     * The debugger probe: an attached debugger or a debuggable build is reported with
     * ExtraCheck's message. The library's other probes are not served here.
     */
    @Override
    public void run() {
        boolean debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        if (Debug.isDebuggerConnected() || debuggable) {
            sink.dispatch(null, StringDecoder.decode(StringDecoder.parse("317AC6074B8C5732A3853F01E3154F6DA3")));
        }
    }
}
