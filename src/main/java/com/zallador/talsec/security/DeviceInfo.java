/*
 * Takes a one-time snapshot of device state in the constructor and keeps every value in a final
 * field. It reads a global setting, Play Services availability, whether one package is installed,
 * the security patch level, three system properties, a status taken from the first line of a file,
 * and two booleans obtained by reflection. Most reads turn failures into fixed fallback strings
 * instead of throwing. The biometric manager, keyguard helper and root checker are created here
 * for later use.
 */
package com.zallador.talsec.security;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import app.device.security.KeyguardChecker;

import java.io.File;
import java.io.IOException;

import nav.NavHelper;

import play.PlayServices;

import strings.StringDecoder;

public final class DeviceInfo {
    public final String suStatus;
    public final boolean playServicesOk;
    public final boolean developerMode;
    public final String systemProperty1;
    public final String systemProperty2;
    public final String systemProperty3;
    public final String securityPatch;
    public final RootChecker rootChecker;
    public final boolean adbPresent;
    public final String flagOne;
    public final String flagTwo;
    public final androidx.biometric.o_2 biometricManager;
    public final KeyguardChecker keyguardHelper;

    static {
        StringDecoder.decode(StringDecoder.parse("3B6AD21D4A"));
    }

    /**
     * Loads a class by name and invokes its static no-argument method, returning "true" or
     * "false". Any Exception or Error, such as a missing class or method, a non-Boolean result or
     * a null result, yields the same fallback string used for other failed reads.
     */
    public final String readBooleanMethod(String methodName) {
        try {
            return String.valueOf(((Boolean) Class.forName(StringDecoder.decode(StringDecoder.parse("3F76C40057865268A5997F1BD52A5366A5C1")))
                    .getMethod(methodName).invoke(null)).booleanValue());
        } catch (Exception unused) {
            return StringDecoder.decode(StringDecoder.parse("3B6AD21D4A"));
        } catch (Error unused) {
            return StringDecoder.decode(StringDecoder.parse("3B6AD21D4A"));
        }
    }

    /**
     * A null or empty value returns one string, while an exception returns a different one, so
     * callers can tell an unset property from a failed read.
     */
    public final String getSystemProperty(String key) {
        try {
            String value = NavHelper.read(key);
            if (value == null || value.isEmpty()) {
                return StringDecoder.decode(StringDecoder.parse("3077CE17"));
            }
            return value;
        } catch (Exception unused) {
            return StringDecoder.decode(StringDecoder.parse("3B6AD21D4A"));
        }
    }

    public DeviceInfo(Context context) {
        this.biometricManager = androidx.biometric.o_2.d(context);
        KeyguardManager kgManager = (KeyguardManager) context.getSystemService(KeyguardManager.class);
        // Null when the keyguard service is unavailable, so users of this field must check for
        // null.
        this.keyguardHelper = kgManager != null ? new KeyguardChecker(kgManager) : null;
        this.rootChecker = new RootChecker(context);
        // The default of 0 applies when the setting is absent, so only an explicit value of 1 sets
        // developerMode.
        this.developerMode = Settings.Global.getInt(context.getContentResolver(), StringDecoder.decode(StringDecoder.parse("3F7CC22D5D815724A68F35")), 0) == 1;
        Object lock = PlayServices.LOCK;
        // Google Play services uses 0 as its success code, so only that status counts as
        // available.
        this.playServicesOk = PlayServices.INSTANCE.checkAvailability(context) == 0;
        boolean installed = false;
        try {
            // The lookup only tests whether the package exists. If NameNotFoundException is
            // thrown, installed stays false.
            if (context.getPackageManager().getPackageInfo(StringDecoder.decode(StringDecoder.parse("3D77CD5C509A5731AF837F20E70F5E")), 128) != null) {
                installed = true;
            }
        } catch (PackageManager.NameNotFoundException unused) {
            // intentionally empty
        }
        this.adbPresent = installed;
        this.securityPatch = Build.VERSION.SECURITY_PATCH;
        this.systemProperty1 = getSystemProperty(StringDecoder.decode(StringDecoder.parse("397DD4024A804666B8857F2AE50F566CFECAA72820DB0C34")));
        this.systemProperty2 = getSystemProperty(StringDecoder.decode(StringDecoder.parse("397DD41756895934A98F")));
        this.systemProperty3 = getSystemProperty(StringDecoder.decode(StringDecoder.parse("397DD4024A804666B8857F2AFF094E26A3DCAE2D27C001")));

        String suResult;
        // The status depends on the file's first line and on the order of the tests. An empty file
        // gives the first string. A line containing the first marker takes the second branch even
        // if it also has the second marker. Otherwise a line with the second marker takes the
        // third branch, and any other line takes the fourth. An IOException gives the shared
        // fallback.
        File binFile = new File(StringDecoder.decode(StringDecoder.parse("716BD90117894569B98F3D21FE134227B5D7A42B3BD61C")));
        try (java.io.BufferedReader reader = new java.io.BufferedReader(new java.io.FileReader(binFile))) {
            String firstLine = reader.readLine();
            if (firstLine == null) {
                suResult = StringDecoder.decode(StringDecoder.parse("3077CE17"));
            } else if (firstLine.contains(StringDecoder.decode(StringDecoder.parse("6E")))) {
                suResult = StringDecoder.decode(StringDecoder.parse("2E7DD21F519C452FBC8F"));
            } else if (firstLine.contains(StringDecoder.decode(StringDecoder.parse("6F")))) {
                suResult = StringDecoder.decode(StringDecoder.parse("3B76C61D4A8C5F28AD"));
            } else {
                suResult = StringDecoder.decode(StringDecoder.parse("2B76CB1C579858"));
            }
        } catch (IOException unused) {
            suResult = StringDecoder.decode(StringDecoder.parse("3B6AD21D4A"));
        }
        this.suStatus = suResult;

        // Each flag ends up as "true", "false" or the fallback from readBooleanMethod.
        this.flagOne = readBooleanMethod(StringDecoder.decode(StringDecoder.parse("376BF33774865833B2AF3F29F20A5F6C")));
        this.flagTwo = readBooleanMethod(StringDecoder.decode(StringDecoder.parse("376BF33774865833B2AF3F2EFF14596DB4")));
    }
}
