// Stand-in for the RASP library's running instance (not served here): starts the check worker once per process.
package com.zallador.talsec.security;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import rasp.ThreatConfig;
import raspworker.SecurityCheckTask;

public final class h0_2 {

    /** The process-wide instance; ThreatManagerImpl creates it on its first start. */
    public static volatile h0_2 b;

    public final SecurityCheckTask a;

    public h0_2(Context context, ThreatConfig config) {
        a = new SecurityCheckTask(context, new BroadcastSink(context, null));
        ExecutorService executor = Executors.newSingleThreadExecutor();
        SecurityCheckTask.future = executor.submit(a);
        executor.shutdown();
    }
}
