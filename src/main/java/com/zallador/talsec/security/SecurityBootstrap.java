/*
 * Builds everything the monitor needs and passes it to TalsecBootstrap. CheckContext and
 * TalsecConfig are process-wide singletons created lazily with double-checked locking. The first
 * bootstrap therefore decides their contents, and later ones reuse them even if they pass a
 * different config. TalsecConfig combines a per-process UUID, the local store, app details, the
 * package version, the device identifier and an optional stored preference. deps supplies the
 * DeviceConfig and the preferences resolver.
 */
package com.zallador.talsec.security;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.appcompat.widget.l;

import common.SecurityConfig;

import device.AppDetails;
import app.device.security.BitFlagStore;
import device.DeviceConfig;
import device.InstanceId;
import app.device.security.PrefsFileResolver;
import device.PrefsStore;
import app.device.security.TalsecBootstrap;

import java.util.UUID;

import strings.StringDecoder;

/**
 * Builds the shared check context and configuration and wires them into the monitor.
 */
public final class SecurityBootstrap {

    public static volatile SecurityBootstrap instance;

    public final TalsecBootstrap monitor;

    public SecurityBootstrap(Context context, SecurityConfig config) {
        l deps = new l(context, 4);
        DeviceConfig deviceConfig = (DeviceConfig) deps.u;
        // Each bootstrap gets its own flag store, while the context and config below are shared.
        BitFlagStore reporter = new BitFlagStore(deviceConfig);
        if (CheckContext.instance == null) {
            synchronized (CheckContext.class) {
                // The second null test inside the lock stops two threads that both saw null from
                // each creating a context.
                if (CheckContext.instance == null) {
                    CheckContext.instance = new CheckContext(config);
                }
            }
        }
        CheckContext checkContext = CheckContext.instance;
        CheckContext.Options options = checkContext.options;
        if (TalsecConfig.instance == null) {
            synchronized (TalsecConfig.class) {
                if (TalsecConfig.instance == null) {
                    // Per-process random identifier, created once
                    if (InstanceId.value == null) {
                        synchronized (InstanceId.class) {
                            if (InstanceId.value == null) {
                                // The UUID is random and kept only in memory, so each process gets
                                // a new identifier.
                                InstanceId.value = UUID.randomUUID().toString();
                            }
                        }
                    }
                    String instanceId = InstanceId.value;
                    StringDecoder.decode(StringDecoder.parse("3D77CE065D9742"));
                    if (LocalStore.instance == null) {
                        synchronized (LocalStore.LOCK) {
                            LocalStore.instance = new LocalStore(context);
                        }
                    }
                    LocalStore store = LocalStore.instance;
                    String details = AppDetails.read(context);
                    String packageName = context.getPackageName();
                    String versionName = null;
                    try {
                        // versionName stays null if the lookup fails, and ThreatConfig is built
                        // with that null.
                        versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
                    } catch (PackageManager.NameNotFoundException | IllegalArgumentException e) {
                        // version name stays null
                    }
                    String currentPackageName = context.getPackageName();
                    ThreatConfig appInfo = new ThreatConfig(currentPackageName, options, details, versionName);
                    String identifier = ((DeviceConfig) deps.u).identifier;
                    PrefsStore prefs = (PrefsFileResolver) deps.v;
                    String key = StringDecoder.decode(StringDecoder.parse("3B60D4174A81572A958335"));
                    // The value is read only when the key is present, so TalsecConfig receives
                    // null rather than a default when it is absent.
                    String stored = prefs.preferences.contains(key)
                            ? prefs.read(StringDecoder.decode(StringDecoder.parse("3B60D4174A81572A958335")))
                            : null;
                    TalsecConfig.instance = new TalsecConfig(identifier, stored, instanceId, appInfo, config.name, store);
                }
            }
        }
        TalsecConfig talsecConfig = TalsecConfig.instance;
        // The monitor receives the shared context and config together with this bootstrap's own
        // flag store and settings.
        this.monitor = new TalsecBootstrap(context, reporter, ((DeviceConfig) deps.u).settings.values,
                talsecConfig, checkContext);
    }
}
