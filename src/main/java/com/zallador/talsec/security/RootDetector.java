/*
 * Runs a set of device checks and records each hit through the superclass's reporting methods.
 * Each check method scans one source (command execution, path lookups, installed packages, system
 * properties or running process names) against string lists from LookupStrings. It stops at the
 * first match, records it with a decoded label and the matched value, and returns true. On three
 * of the methods a boolean secondary flag switches to the SEVEN list and to
 * recordSecondaryDetection. performChecks, reached through start2, hands the instance to a
 * DetectorTask run by measure, then stores and reports the outcome.
 */
package com.zallador.talsec.security;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;
import java.util.List;

import androidx.lifecycle.f_2;
import strings.StringDecoder;
import app.device.security.BitFlagStore;
import detection.DetectorTask;
import app.device.security.EventReporter;
import app.device.security.LookupStrings;
import util.ObjectUtils;

public final class RootDetector extends NullCheck {
    public RootDetector(EventReporter eventReporter, BitFlagStore bitFlagStore, CheckSink checkSink) {
        super(eventReporter, bitFlagStore, checkSink);
        // The three collaborators go to the superclass first, and only then is validateSettings
        // called on the same reporter, once on every construction.
        eventReporter.validateSettings();
    }

    // A command counts as available when it can be started and yields an output stream.
    public final boolean canExecuteCommand(String str) {
        boolean executable;
        try {
            // Any exception from starting the command, such as the program not existing, is caught
            // below and leaves the result false.
            Process exec = Runtime.getRuntime().exec(str);
            executable = (exec == null ? null : exec.getInputStream()) != null;
            if (exec != null) {
                // The process is destroyed right after the check, so its output is never read and
                // it does not keep running.
                exec.destroy();
            }
        } catch (Exception ignored) {
            executable = false;
        }
        // Only a successful start is recorded, with the raw command string as the recorded value.
        if (executable) {
            addFailure(StringDecoder.decode(StringDecoder.fromHex("3D79CE37408A5533BE8F1227FD0B5B66B4")), str);
        }
        return executable;
    }

    /**
     * Builds a key from each SECOND prefix, the decoded piece and the name, and reads it through
     * SystemProperties; any non-null value counts as a hit, and the loop stops at the first one.
     */
    public final boolean checkBinaryInPaths(String str) {
        for (String str2 : LookupStrings.SECOND) {
            // Each prefix in SECOND is joined to the name with the same decoded piece, so the
            // recorded value is the exact string that was read.
            if (SystemProperties.read(new StringBuilder(str2).append(StringDecoder.decode(StringDecoder.fromHex("7E"))).append(str).toString()) != null) {
                addFailure(StringDecoder.decode(StringDecoder.fromHex("3D79CE37408A5533BE8F1227FD0B5B66B4ECB12D27D22E244FDEAD")), new StringBuilder(str2).append(StringDecoder.decode(StringDecoder.fromHex("7E"))).append(str).toString());
                return true;
            }
        }
        return false;
    }

    public final boolean checkFileExists(String str) {
        for (String str2 : LookupStrings.FOUR) {
            // The name is appended straight to each prefix with no separator added, so any
            // separator has to be part of the FOUR entry; for prefix "/a/" and name "b" the path
            // tried is "/a/b".
            if (new File(str2 + str).exists()) {
                addFailure(StringDecoder.decode(StringDecoder.fromHex("3F6AC53051815734A38F2218E203496DBECD")), str2 + str);
                return true;
            }
        }
        return false;
    }

    public final boolean checkInstalledPackages(PackageManager packageManager, boolean secondary) {
        // The secondary flag swaps both the list (SEVEN instead of SIX) and the
        // reporting call (recordSecondaryDetection instead of addFailure).
        if (secondary) {
            for (String str : LookupStrings.SEVEN) {
                try {
                    // getApplicationInfo throws NameNotFoundException when the package is absent,
                    // so reaching the next line means it is installed; that exception is swallowed
                    // and the loop moves on, while any other exception escapes to the caller.
                    packageManager.getApplicationInfo(str, 0);
                    recordSecondaryDetection(StringDecoder.decode(StringDecoder.fromHex("3679D3205780422FA48D0129F30D5B6FB5CA8B2A3AC118204AD8A1")), StringDecoder.decode(StringDecoder.fromHex("2A6AD517")));
                    return true;
                } catch (PackageManager.NameNotFoundException ignored) {
                }
            }
            return false;
        }
        for (String str2 : LookupStrings.SIX) {
            try {
                packageManager.getApplicationInfo(str2, 0);
                // Both branches record the same fixed label pair, so the recorded value does not
                // name which package matched.
                addFailure(StringDecoder.decode(StringDecoder.fromHex("3679D3205780422FA48D0129F30D5B6FB5CA8B2A3AC118204AD8A1")), StringDecoder.decode(StringDecoder.fromHex("2A6AD517")));
                return true;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return false;
    }

    public final boolean checkPropertyValue(String str, String str2) {
        // The key is a decoded prefix followed by str; a missing property gives null, which never
        // counts as a match.
        String value = SystemProperties.read(StringDecoder.decode(StringDecoder.fromHex("397DD4024A804666")) + str);
        // equals is an exact, case-sensitive comparison, so a value that differs only in case or
        // whitespace does not count.
        boolean matches = value != null && value.equals(str2);
        if (matches) {
            // The recorded value joins the property name and the expected value with a decoded
            // separator.
            addFailure(StringDecoder.decode(StringDecoder.fromHex("376BF30B4B9B532B9A983E38F5144E7195C8B72525E116")), new StringBuilder(str).append(StringDecoder.decode(StringDecoder.fromHex("7E2280"))).append(str2).toString());
        }
        return matches;
    }

    public final boolean checkRunningProcesses(Context context, boolean secondary) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(StringDecoder.fromHex("3F7BD41B4E86423F")));
        // A null service or a null process list ends the check with false instead of throwing.
        if (activityManager == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
        if (runningAppProcesses == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcesses) {
            String str = runningAppProcessInfo.processName;
            if (str != null) {
                if (secondary) {
                    for (String str2 : LookupStrings.SEVEN) {
                        // Matching is by substring, so an entry also matches any longer process
                        // name that contains it.
                        if (str.contains(str2)) {
                            recordSecondaryDetection(StringDecoder.decode(StringDecoder.fromHex("376BF20756815F28ADB92418E209596DA3CAA73708D60D2550D4B144F20D857C397DD2")), StringDecoder.decode(StringDecoder.fromHex("2A6AD517")));
                            return true;
                        }
                    }
                } else {
                    for (String str3 : LookupStrings.SIX) {
                        if (str.contains(str3)) {
                            addFailure(StringDecoder.decode(StringDecoder.fromHex("376BF20756815F28ADB92418E209596DA3CAA73708D60D2550D4B144F20D857C397DD2")), StringDecoder.decode(StringDecoder.fromHex("2A6AD517")));
                            return true;
                        }
                    }
                    // Only the non-secondary branch tries this extra decoded token, and only after
                    // the whole SIX list has missed.
                    if (str.contains(StringDecoder.decode(StringDecoder.fromHex("3379C71B4B84")))) {
                        addFailure(StringDecoder.decode(StringDecoder.fromHex("376BF20756815F28ADB92418E209596DA3CAA73708D60D2550D4B144F20D857C397DD2")), StringDecoder.decode(StringDecoder.fromHex("2A6AD517")));
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public final boolean checkSystemProperties(boolean secondary) {
        // Three fixed property keys are read in turn; a key whose value is null is skipped.
        for (String str : new String[]{StringDecoder.decode(StringDecoder.fromHex("2E6B")), StringDecoder.decode(StringDecoder.fromHex("2E6B805F79")), StringDecoder.decode(StringDecoder.fromHex("2E6B805F5D"))}) {
            String value = SystemProperties.read(str);
            if (value != null) {
                if (secondary) {
                    for (String str2 : LookupStrings.SEVEN) {
                        if (value.contains(str2)) {
                            recordSecondaryDetection(StringDecoder.decode(StringDecoder.fromHex("376BF20756815F28ADB92418E209596DA3CAA73719E6")), str);
                            return true;
                        }
                    }
                } else {
                    for (String str3 : LookupStrings.SIX) {
                        if (value.contains(str3)) {
                            // The property key, not its value, is recorded, so the report shows
                            // where the match was found.
                            addFailure(StringDecoder.decode(StringDecoder.fromHex("376BF20756815F28ADB92418E209596DA3CAA73719E6")), str);
                            return true;
                        }
                    }
                    if (value.contains(StringDecoder.decode(StringDecoder.fromHex("3379C71B4B84")))) {
                        addFailure(StringDecoder.decode(StringDecoder.fromHex("376BF20756815F28ADB92418E209596DA3CAA73719E6")), str);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public final void performChecks(Context context) {
        PackageManager packageManager = context.getPackageManager();
        // measure runs a DetectorTask built from this detector, the context and its
        // PackageManager; the trailing 0 is passed as given.
        f_2 result = measure(new DetectorTask(this, context, packageManager, 0));
        // The outcome of result.a() is stored under the ROOT flag before any reporting, so the
        // flag is set even when nothing is dispatched.
        reporter.setBit(CheckFlag.ROOT, result.a());
        recordResult(StringDecoder.decode(StringDecoder.fromHex("2E6AC90451835321AF8E102BF303497B")), result);
        // result.b() alone decides whether report is called, independent of the flag value set
        // above.
        if (result.b()) {
            report(StringDecoder.decode(StringDecoder.fromHex("2E6AC90451835321AF8E102BF303497B")), null);
        }
        // When result.a() is true, the sink is cast to BroadcastSink, so a sink of any other type
        // would throw ClassCastException here.
        if (result.a()) {
            ((BroadcastSink) this.sink).dispatch(null, StringDecoder.decode(StringDecoder.fromHex("2C77CF06")));
        }
    }

    @Override
    public final void start2(Context context) {
        // start2 adds nothing of its own; it runs the whole check sequence through performChecks.
        performChecks(context);
    }
}
