/*
 * Collects device evidence in one run() call and reports each hit to the shared
 * SecurityCheckModule through addFailure. Build fields and directory paths are matched against the
 * SecurityStrings groups. Telephony values are then tested when the platform permits, then system
 * properties are checked against CheckDefinition entries. Finally, KnownRootAppList indicators are
 * scored against several device values, and a fully matched indicator also queues a JsonEntry on
 * the module. The hits fold into three flags, which are returned negated, so each constructor
 * argument is true only when its category found nothing.
 */
package com.zallador.talsec.security;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.Scanner;

import android.util.Log;
import app.device.security.CheckDefinition;
import app.device.security.JsonEntry;
import app.device.security.SecurityStrings;
import strings.StringDecoder;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the module that receives failures and the context used for the permission check and system
 * service lookup; both are set only by the constructor.
 */
public final class DeviceCheckTask implements EventCollector.Measurable {
    public final SecurityCheckModule module;
    public final Context context;

    @Override
    public final androidx.lifecycle.f_2 run() {
        // Throws NullPointerException before any check if no module was supplied; the same guard
        // precedes each later section.
        Objects.requireNonNull(this.module);
        // Set by a hit in any Build-field or directory group, and possibly by an indicator match
        // at the end; the first result value is its negation.
        boolean buildMatched = false;
        int productIndex = 0;
        while (true) {
            String[] products = SecurityStrings.firstGroup;
            if (productIndex >= products.length) {
                break;
            }
            boolean found = false;
            // contains is a substring test, so an entry matches anywhere in Build.PRODUCT; the
            // matched entry, not the full product string, becomes the failure detail.
            if (Build.PRODUCT.contains(products[productIndex])) {
                this.module.addFailure(StringDecoder.decode(StringDecoder.fromHex("3D70C51153AA5B33A68B2527E2364867B4CCA130")), products[productIndex]);
                found = true;
            }
            // Stops this group at its first hit so it reports one failure at most, while the
            // following groups still run.
            if (found) {
                buildMatched = true;
                break;
            }
            productIndex++;
        }
        Objects.requireNonNull(this.module);
        int manufacturerIndex = 0;
        while (true) {
            String[] manufacturers = SecurityStrings.secondGroup;
            if (manufacturerIndex >= manufacturers.length) {
                break;
            }
            boolean found = false;
            // Same pattern as the product loop, applied to Build.MANUFACTURER with its own failure
            // key.
            if (Build.MANUFACTURER.contains(manufacturers[manufacturerIndex])) {
                this.module.addFailure(StringDecoder.decode(StringDecoder.fromHex("3D70C51153AA5B33A68B2527E22B5B66A5DFA3273DC00B2954")), manufacturers[manufacturerIndex]);
                found = true;
            }
            if (found) {
                buildMatched = true;
                break;
            }
            manufacturerIndex++;
        }
        Objects.requireNonNull(this.module);
        int brandIndex = 0;
        while (true) {
            String[] brands = SecurityStrings.thirdGroup;
            if (brandIndex >= brands.length) {
                break;
            }
            boolean found = false;
            // Same pattern for Build.BRAND; this failure key is reused later for an indicator
            // match.
            if (Build.BRAND.contains(brands[brandIndex])) {
                this.module.addFailure(StringDecoder.decode(StringDecoder.fromHex("3D70C51153AA5B33A68B2527E2244869BEDD")), brands[brandIndex]);
                found = true;
            }
            if (found) {
                buildMatched = true;
                break;
            }
            brandIndex++;
        }
        Objects.requireNonNull(this.module);
        int deviceIndex = 0;
        while (true) {
            String[] devices = SecurityStrings.fourthGroup;
            if (deviceIndex >= devices.length) {
                break;
            }
            boolean found = false;
            // The DEVICE, MODEL, HARDWARE and FINGERPRINT loops repeat the same first-hit
            // substring test, each with its own group and failure key.
            if (Build.DEVICE.contains(devices[deviceIndex])) {
                this.module.addFailure(StringDecoder.decode(StringDecoder.fromHex("3D70C51153AA5B33A68B2527E2225F7EB9DAA7")), devices[deviceIndex]);
                found = true;
            }
            if (found) {
                buildMatched = true;
                break;
            }
            deviceIndex++;
        }
        Objects.requireNonNull(this.module);
        int modelIndex = 0;
        while (true) {
            String[] models = SecurityStrings.fifthGroup;
            if (modelIndex >= models.length) {
                break;
            }
            boolean found = false;
            if (Build.MODEL.contains(models[modelIndex])) {
                this.module.addFailure(StringDecoder.decode(StringDecoder.fromHex("3D70C51153AA5B33A68B2527E22B556CB5D5")), models[modelIndex]);
                found = true;
            }
            if (found) {
                buildMatched = true;
                break;
            }
            modelIndex++;
        }
        Objects.requireNonNull(this.module);
        int hardwareIndex = 0;
        while (true) {
            String[] hardwareNames = SecurityStrings.sixthGroup;
            if (hardwareIndex >= hardwareNames.length) {
                break;
            }
            boolean found = false;
            if (Build.HARDWARE.contains(hardwareNames[hardwareIndex])) {
                this.module.addFailure(StringDecoder.decode(StringDecoder.fromHex("3D70C51153AA5B33A68B2527E22E5B7AB4CEA3362C")), hardwareNames[hardwareIndex]);
                found = true;
            }
            if (found) {
                buildMatched = true;
                break;
            }
            hardwareIndex++;
        }
        Objects.requireNonNull(this.module);
        int fingerprintIndex = 0;
        while (true) {
            String[] fingerprints = SecurityStrings.seventhGroup;
            if (fingerprintIndex >= fingerprints.length) {
                break;
            }
            boolean found = false;
            if (Build.FINGERPRINT.contains(fingerprints[fingerprintIndex])) {
                this.module.addFailure(StringDecoder.decode(StringDecoder.fromHex("3D70C51153AA5B33A68B2527E2205366B7DCB0343BDC1738")), fingerprints[fingerprintIndex]);
                found = true;
            }
            if (found) {
                buildMatched = true;
                break;
            }
            fingerprintIndex++;
        }
        Objects.requireNonNull(this.module);
        int directoryIndex = 0;
        while (true) {
            String[] directories = SecurityStrings.eighthGroup;
            if (directoryIndex >= directories.length) {
                break;
            }
            boolean found = false;
            // Entries in this group are paths; a hit needs the path to exist and to be a
            // directory, so a plain file at the same path is ignored.
            File file = new File(directories[directoryIndex]);
            // A SecurityException from the file checks is swallowed, so a path that cannot be
            // inspected counts as absent.
            try {
                if (file.exists()) {
                    if (file.isDirectory()) {
                        // Reuses the product check's failure key with a fixed detail instead of
                        // the matched path, so the report does not say which directory was found.
                        this.module.addFailure(StringDecoder.decode(StringDecoder.fromHex("3D70C51153AA5B33A68B2527E2364867B4CCA130")), StringDecoder.decode(StringDecoder.fromHex("1C74D5176B9B5725A199")));
                        found = true;
                    }
                }
            } catch (SecurityException ignored) {
            }
            if (found) {
                buildMatched = true;
                break;
            }
            directoryIndex++;
        }
        // telephonyManager stays null, and the whole section is skipped, on API 29 and later or
        // when the permission is not granted.
        SecurityCheckModule checkModule = this.module;
        Context appContext = this.context;
        Objects.requireNonNull(checkModule);
        TelephonyManager telephonyManager = null;
        // checkSelfPermission returns 0 (PackageManager.PERMISSION_GRANTED) for a granted
        // permission; short-circuiting means the context is touched only below API 29.
        if (Build.VERSION.SDK_INT < 29 && appContext.checkSelfPermission(StringDecoder.decode(StringDecoder.fromHex("3F76C40057865268BA8F2325F9154961BFD7EC160CF43D1376F58A73FA33B8491F4CE5"))) == 0) {
            telephonyManager = (TelephonyManager) appContext.getSystemService(StringDecoder.decode(StringDecoder.fromHex("2E70CF1C5D")));
        }
        // anyMatch starts true and is cleared only by the final else branch; telephonyMatched
        // copies it only when a manager exists, so without one it stays false.
        boolean anyMatch = true;
        boolean telephonyMatched = false;
        if (telephonyManager != null) {
            // The else-if chain stops at the first value containing its decoded marker, so at most
            // one telephony failure is recorded; stringContains returns false for a null value,
            // letting the chain move on.
            if (checkModule.stringContains(telephonyManager.getLine1Number(), StringDecoder.decode(StringDecoder.fromHex("6F2D95470DDD0773FF")))) {
                checkModule.addFailure(StringDecoder.decode(StringDecoder.fromHex("3D70C51153A35F28AFDB1F3DFD045F7A")), telephonyManager.getLine1Number());
            } else if (checkModule.stringContains(telephonyManager.getSubscriberId(), StringDecoder.decode(StringDecoder.fromHex("6D2990400EDF0676FADA6178A0560A")))) {
                checkModule.addFailure(StringDecoder.decode(StringDecoder.fromHex("3D70C51153BC4324B998382AF514736C")), telephonyManager.getSubscriberId());
            } else if (checkModule.stringContains(telephonyManager.getSimSerialNumber(), StringDecoder.decode(StringDecoder.fromHex("662190430CDE0675F8DB6079A15E0F39E08EF074")))) {
                checkModule.addFailure(StringDecoder.decode(StringDecoder.fromHex("3D70C51153BC5F2B998F2321F10A")), telephonyManager.getSimSerialNumber());
            } else if (checkModule.stringContains(telephonyManager.getVoiceMailNumber(), StringDecoder.decode(StringDecoder.fromHex("6F2D95470ADE0173FADE68")))) {
                checkModule.addFailure(StringDecoder.decode(StringDecoder.fromHex("3D70C51153B9592FA98F1C29F90A747DBDDBA736")), telephonyManager.getVoiceMailNumber());
            } else {
                anyMatch = false;
            }
            telephonyMatched = anyMatch;
        }
        Objects.requireNonNull(this.module);
        // Accumulates hits across all definitions; the |= below keeps it true once any definition
        // matches.
        boolean propertyMatched = false;
        int propertyIndex = 0;
        while (true) {
            CheckDefinition[] definitions = SecurityStrings.checkDefinitions;
            if (propertyIndex >= definitions.length) {
                break;
            }
            CheckDefinition definition = definitions[propertyIndex];
            // The decoded prefix is prepended to each definition name to form the property key
            // that is read.
            String prefix = StringDecoder.decode(StringDecoder.fromHex("397DD4024A804666"));
            Objects.requireNonNull(definition);
            String value = SystemProperties.read(prefix + definition.name);
            // A null read means the property is absent and the definition is skipped; an empty
            // string is handled separately below.
            if (value != null) {
                String[] expectedValues = definition.values;
                boolean matched = false;
                // With no expected values, any non-empty value is a hit, and the failure names
                // only the definition, not the value.
                if (expectedValues == null) {
                    if (!value.isEmpty()) {
                        this.module.addFailure(StringDecoder.decode(StringDecoder.fromHex("3D70C51153BF4429BA8F233CE9315261B3D18B3706DB153569D38050CA008A69316A")), definition.name);
                        matched = true;
                    }
                    propertyMatched |= matched;
                } else {
                    // The loop does not break on a match, so a value listed twice records two
                    // failures; the detail joins the name, a decoded separator and the actual
                    // value.
                    for (String expected : expectedValues) {
                        if (value.equals(expected)) {
                            this.module.addFailure(StringDecoder.decode(StringDecoder.fromHex("3D70C51153AA5B33A68B2527E2364867A0DCB03030E3182053D8B6")), definition.name + StringDecoder.decode(StringDecoder.fromHex("7E2280")) + value);
                            matched = true;
                        }
                    }
                    propertyMatched |= matched;
                }
            }
            propertyIndex++;
        }
        // A fresh KnownRootAppList is built for each run, so scores never carry over between
        // runs. Each non-null indicator field is compared with one device property and raises
        // score on a hit.
        ArrayList matches = new ArrayList();
        Iterable indicators = new KnownRootAppList().indicators;
        Iterator iterator = indicators.iterator();
        while (iterator.hasNext()) {
            // Each non-null field below adds at most one to score by comparison with one device
            // value; null fields are skipped and add nothing.
            KnownRootAppList.Indicator indicator = (KnownRootAppList.Indicator) iterator.next();
            String packageName = indicator.packageName;
            if (packageName != null) {
                boolean productMatch = false;
                // NoSuchFieldError, raised when a Build field is absent at runtime, is logged and
                // leaves that field unmatched; every field below repeats this handling.
                try {
                    String product = Build.PRODUCT;
                    if (product != null) {
                        // StringsKt.contains with ignoreCase false is a case-sensitive test for
                        // packageName inside Build.PRODUCT.
                        productMatch = StringsKt.contains(product, packageName, false);
                    }
                } catch (NoSuchFieldError ignored) {
                    Log.w(StringDecoder.decode(StringDecoder.fromHex("1077F3075B87702FAF86350DE214557A")), StringDecoder.decode(StringDecoder.fromHex("1B6A2B9E41E7BC7643C5415F5E112FCE2D2405B2A729765308B5D7712BCD29FE114B2664C4375615D1")));
                }
                if (productMatch) {
                    indicator.score++;
                }
            }
            String className = indicator.className;
            if (className != null) {
                boolean hardwareMatch = false;
                try {
                    String hardware = Build.HARDWARE;
                    if (hardware != null) {
                        // className is matched as a substring of Build.HARDWARE.
                        hardwareMatch = StringsKt.contains(hardware, className, false);
                    }
                } catch (NoSuchFieldError ignored) {
                    Log.w(StringDecoder.decode(StringDecoder.fromHex("1077F3075B87702FAF86350DE214557A")), StringDecoder.decode(StringDecoder.fromHex("1B6A39068BCA3680FC6AB3E00107D45435272B20F16A5A05F7B7FA87A6608F422BD5D5041C57F9CEFE36")));
                }
                if (hardwareMatch) {
                    indicator.score++;
                }
            }
            String methodName = indicator.methodName;
            if (methodName != null) {
                boolean boardMatch = false;
                try {
                    String board = Build.BOARD;
                    if (board != null) {
                        // methodName is matched as a substring of Build.BOARD.
                        boardMatch = StringsKt.contains(board, methodName, false);
                    }
                } catch (NoSuchFieldError ignored) {
                    Log.w(StringDecoder.decode(StringDecoder.fromHex("1077F3075B87702FAF86350DE214557A")), StringDecoder.decode(StringDecoder.fromHex("1B6C086F8D8E9A43A6662F1170F77C7696E78BFCC1C15031F6EC7EBC8797F2DA4E68E6E76A6742")));
                }
                if (boardMatch) {
                    indicator.score++;
                }
            }
            String filePath = indicator.filePath;
            if (filePath != null) {
                boolean abiMatch = false;
                try {
                    String[] supportedAbis = Build.SUPPORTED_ABIS;
                    if (supportedAbis != null) {
                        // filePath must equal one whole element of Build.SUPPORTED_ABIS;
                        // ArraysKt.contains tests membership, not substrings.
                        abiMatch = ArraysKt.contains(supportedAbis, filePath);
                    }
                } catch (NoSuchFieldError ignored) {
                    Log.w(StringDecoder.decode(StringDecoder.fromHex("1077F3075B87702FAF86350DE214557A")), StringDecoder.decode(StringDecoder.fromHex("1B6A587D2E6553907DD4003E825CC7BB469237DC7712FC20F1EC42DAC73E09A6B3FA81519B1781DD59D06B128E8B5AA2")));
                }
                if (abiMatch) {
                    indicator.score++;
                }
            }
            String processName = indicator.processName;
            if (processName != null) {
                boolean deviceMatch = false;
                try {
                    // The next three fields need exact equality: processName with Build.DEVICE,
                    // libraryName with Build.MODEL, and symbolName with Build.VERSION.RELEASE.
                    // Intrinsics.areEqual returns false rather than throwing when the device value
                    // is null.
                    deviceMatch = Intrinsics.areEqual(processName, Build.DEVICE);
                } catch (NoSuchFieldError ignored) {
                    Log.w(StringDecoder.decode(StringDecoder.fromHex("1077F3075B87702FAF86350DE214557A")), StringDecoder.decode(StringDecoder.fromHex("1B6ABDEF77602E751EFD04F3DFC946C65E7F040FFD41270F6FB022A6291262EC44C33EDDD0A972CA")));
                }
                if (deviceMatch) {
                    indicator.score++;
                }
            }
            String libraryName = indicator.libraryName;
            if (libraryName != null) {
                boolean modelMatch = false;
                try {
                    modelMatch = Intrinsics.areEqual(libraryName, Build.MODEL);
                } catch (NoSuchFieldError ignored) {
                    Log.w(StringDecoder.decode(StringDecoder.fromHex("1077F3075B87702FAF86350DE214557A")), StringDecoder.decode(StringDecoder.fromHex("1B6898B3C569E343B1F0AC56834F569C3BDDEF8D1AF6CB01FFCBBA298C77DACCD1319BA32028DC")));
                }
                if (modelMatch) {
                    indicator.score++;
                }
            }
            String symbolName = indicator.symbolName;
            if (symbolName != null) {
                boolean releaseMatch = false;
                try {
                    releaseMatch = Intrinsics.areEqual(Build.VERSION.RELEASE, symbolName);
                } catch (NoSuchFieldError ignored) {
                    Log.w(StringDecoder.decode(StringDecoder.fromHex("1077F3075B87702FAF86350DE214557A")), StringDecoder.decode(StringDecoder.fromHex("1B6A0F236B9571A6AF62B315E2D3BB7360561100A51E25EF359A8966399A0D4278F49B6155ED1BF0BDFC79581C368C05DE")));
                }
                if (releaseMatch) {
                    indicator.score++;
                }
            }
            // checksum is searched for inside up to three values parsed from a key-value file that
            // is read line by line.
            String checksum = indicator.checksum;
            if (checksum != null) {
                // Because each put replaces the earlier value, a repeated key keeps the value from
                // its last line.
                LinkedHashMap properties = new LinkedHashMap();
                // try-with-resources closes the Scanner, and any exception, such as a missing or
                // unreadable file, is swallowed. The map is then left empty or holds only the
                // lines read before the failure.
                try (Scanner scanner = new Scanner(new File(StringDecoder.decode(StringDecoder.fromHex("7168D21D5BC05536BF833F2EFF"))))) {
                    while (scanner.hasNextLine()) {
                        // Each line is split on a decoded delimiter with limit 0, meaning no
                        // limit. A line without the delimiter gives one part and is skipped, and
                        // parts after the second are dropped.
                        List parts = StringsKt.split(scanner.nextLine(), new String[]{StringDecoder.decode(StringDecoder.fromHex("6438"))}, false, 0);
                        if (parts.size() > 1) {
                            // Strip leading and trailing whitespace from the key
                            String rawKey = (String) parts.get(0);
                            // The scan trims from the front until it sees a character above 32,
                            // then trims from the back; characters at or below a space count as
                            // blank, as in String.trim. Example: "  ab " gives keyStart 2 and
                            // keyEnd 3, so the key is "ab". An all-blank key ends with keyStart
                            // past keyEnd and becomes empty.
                            int keyEnd = rawKey.length() - 1;
                            int keyStart = 0;
                            boolean keyStartFound = false;
                            while (keyStart <= keyEnd) {
                                char charAt = rawKey.charAt(!keyStartFound ? keyStart : keyEnd);
                                boolean blank = Intrinsics.compare(charAt, 32) <= 0;
                                if (!keyStartFound) {
                                    if (!blank) {
                                        keyStartFound = true;
                                    } else {
                                        keyStart++;
                                    }
                                } else if (!blank) {
                                    break;
                                } else {
                                    keyEnd--;
                                }
                            }
                            String key = rawKey.subSequence(keyStart, keyEnd + 1).toString();
                            // Strip leading and trailing whitespace from the value
                            String rawValue = (String) parts.get(1);
                            // Same trim as for the key; spaces inside the value are kept.
                            int valueEnd = rawValue.length() - 1;
                            int valueStart = 0;
                            boolean valueStartFound = false;
                            while (valueStart <= valueEnd) {
                                char valueChar = rawValue.charAt(!valueStartFound ? valueStart : valueEnd);
                                boolean blank = Intrinsics.compare(valueChar, 32) <= 0;
                                if (!valueStartFound) {
                                    if (!blank) {
                                        valueStartFound = true;
                                    } else {
                                        valueStart++;
                                    }
                                } else if (!blank) {
                                    break;
                                } else {
                                    valueEnd--;
                                }
                            }
                            properties.put(key, rawValue.subSequence(valueStart, valueEnd + 1).toString());
                        }
                    }
                } catch (Exception ignored) {
                }
                // The three keys are tried in order, and the search stops at the first value
                // containing checksum; a missing key counts as no match.
                String firstValue = (String) properties.get(StringDecoder.decode(StringDecoder.fromHex("1679D2164F8E4423")));
                boolean valueMatched = firstValue != null && StringsKt.contains(firstValue, checksum, false);
                if (!valueMatched) {
                    String secondValue = (String) properties.get(StringDecoder.decode(StringDecoder.fromHex("3377C41754CF5827A78F")));
                    valueMatched = secondValue != null && StringsKt.contains(secondValue, checksum, false);
                    if (!valueMatched) {
                        String thirdValue = (String) properties.get(StringDecoder.decode(StringDecoder.fromHex("287DCE16579D692FAE")));
                        valueMatched = thirdValue != null && StringsKt.contains(thirdValue, checksum, false);
                    }
                }
                if (valueMatched) {
                    indicator.score++;
                }
            }
            // score rises at most once per non-null field, so the indicator is kept only when its
            // hits reach filledCount exactly.
            if (indicator.score == indicator.filledCount) {
                matches.add(indicator);
            }
        }
        // Only the first fully matched indicator is reported, even when several matched.
        if (!matches.isEmpty()) {
            EventCollector collector = this.module;
            // Same key as the brand check's failure; the detail is the indicator's description.
            String brandKey = StringDecoder.decode(StringDecoder.fromHex("3D70C51153AA5B33A68B2527E2244869BEDD"));
            KnownRootAppList.Indicator firstMatch = (KnownRootAppList.Indicator) matches.get(0);
            Objects.requireNonNull(firstMatch);
            collector.addFailure(brandKey, firstMatch.description);
            EventCollector entryCollector = this.module;
            String entryKey = StringDecoder.decode(StringDecoder.fromHex("3879CB177C8A402FA98F013AFF005364B5"));
            KnownRootAppList.Indicator matchedIndicator = (KnownRootAppList.Indicator) matches.get(0);
            Objects.requireNonNull(matchedIndicator);
            // The JSON holds only the match's non-null fields, each under its own decoded key. A
            // JSONException stops the filling, and the partly built object is still queued.
            JSONObject jsonObject = new JSONObject();
            try {
                String matchedPackageName = matchedIndicator.packageName;
                if (matchedPackageName != null) {
                    jsonObject.put(StringDecoder.decode(StringDecoder.fromHex("2E6ACF164D8C42")), matchedPackageName);
                }
                String matchedClassName = matchedIndicator.className;
                if (matchedClassName != null) {
                    jsonObject.put(StringDecoder.decode(StringDecoder.fromHex("3679D2164F8E4423")), matchedClassName);
                }
                String matchedMethodName = matchedIndicator.methodName;
                if (matchedMethodName != null) {
                    jsonObject.put(StringDecoder.decode(StringDecoder.fromHex("3C77C1005C")), matchedMethodName);
                }
                String matchedFilePath = matchedIndicator.filePath;
                if (matchedFilePath != null) {
                    jsonObject.put(StringDecoder.decode(StringDecoder.fromHex("3D68D5335A86")), matchedFilePath);
                }
                String matchedProcessName = matchedIndicator.processName;
                if (matchedProcessName != null) {
                    jsonObject.put(StringDecoder.decode(StringDecoder.fromHex("3A7DD61B5B8A")), matchedProcessName);
                }
                String matchedLibraryName = matchedIndicator.libraryName;
                if (matchedLibraryName != null) {
                    jsonObject.put(StringDecoder.decode(StringDecoder.fromHex("3377C41754")), matchedLibraryName);
                }
                String matchedSymbolName = matchedIndicator.symbolName;
                if (matchedSymbolName != null) {
                    jsonObject.put(StringDecoder.decode(StringDecoder.fromHex("2C7DCC17599C53")), matchedSymbolName);
                }
                String matchedChecksum = matchedIndicator.checksum;
                if (matchedChecksum != null) {
                    jsonObject.put(StringDecoder.decode(StringDecoder.fromHex("3D68D5245D815229B8")), matchedChecksum);
                }
            } catch (JSONException ignored) {
            }
            Objects.requireNonNull(entryCollector);
            if (StringDecoder.decode(StringDecoder.fromHex("2C7DCC17599C53")).equals(StringDecoder.decode(StringDecoder.fromHex("3A7DC2075F")))) {
                StringDecoder.decode(StringDecoder.fromHex("1776C31B5C8A5832868536"));
                StringDecoder.decode(StringDecoder.fromHex("1D70C51153A1572BAFD071"));
                StringDecoder.decode(StringDecoder.fromHex("7238C91C5E800C66"));
                jsonObject.toString();
            }
            // Queues the entry on the module's pendingCertificates list under the decoded entry
            // key.
            entryCollector.pendingCertificates.add(new JsonEntry(entryKey, jsonObject));
            // Whether two decoded constants are equal decides which flag a match sets:
            // propertyMatched when they are equal, otherwise buildMatched. An indicator match
            // therefore clears either the third or the first result value.
            if (StringDecoder.decode(StringDecoder.fromHex("3C79D31B5B")).equals(StringDecoder.decode(StringDecoder.fromHex("386DCC1E")))) {
                propertyMatched = true;
            } else {
                buildMatched = true;
            }
        }
        // Each flag is negated, so a category passes true only when it found nothing;
        // telephonyMatched is also false when no TelephonyManager was available.
        return new androidx.lifecycle.f_2(!buildMatched, !telephonyMatched, !propertyMatched);
    }

    /**
     * run() needs a non-null module, and below API 29 it also needs a usable context.
     */
    public DeviceCheckTask(SecurityCheckModule module, Context context) {
        this.module = module;
        this.context = context;
    }
}
