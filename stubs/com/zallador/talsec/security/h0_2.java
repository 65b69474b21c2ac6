// Stand-in for the RASP library's running instance (not served here): builds the project's checks once per process and starts the check worker.
package com.zallador.talsec.security;

import android.content.Context;

import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.device.security.BitFlagStore;
import app.device.security.DeviceIdStore;
import app.device.security.EventReporter;
import rasp.ThreatConfig;
import raspworker.SecurityCheckTask;

public final class h0_2 {

    /** The process-wide instance; ThreatManagerImpl creates it on its first start. */
    public static volatile h0_2 b;

    public final SecurityCheckTask a;

    /**
     * Wires the checks as the library's bootstrap does: the settings bridge, the broadcast sink,
     * the report channel and the flag store, then the root and emulator checks.
     */
    public h0_2(Context context, ThreatConfig config) {
        c0_2 bridge = new c0_2(new h2.b_2(config.signingCertificateHashes));
        BroadcastSink sink = new BroadcastSink(context, bridge.d);
        DeviceIdStore deviceIdStore = new DeviceIdStore(context);
        f0_2 app = new f0_2(deviceIdStore.deviceId, null, UUID.randomUUID().toString(),
                new a0_2(context.getPackageName(), bridge.c, null, null), null, null);
        EventReporter reporter = new EventReporter(app, new t_2(context), null, bridge);
        BitFlagStore flags = new BitFlagStore(deviceIdStore);
        a = new SecurityCheckTask(context, sink, Arrays.asList(
                new RootDetector(reporter, flags, sink),
                new SecurityCheckModule(reporter, flags, sink)));
        ExecutorService executor = Executors.newSingleThreadExecutor();
        SecurityCheckTask.future = executor.submit(a);
        executor.shutdown();
    }
}
