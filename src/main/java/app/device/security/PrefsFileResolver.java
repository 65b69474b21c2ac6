/*
 * Chooses which SharedPreferences file this object uses. Each candidate name is a base name
 * followed by one entry of prefixes. The chosen name is recorded by an empty marker file, named
 * after it, in a directory under the parent of the app's files directory. The constructor first
 * looks for an existing marker. If none is found, it draws a random candidate and then either
 * moves the marker left under the default name or creates a new marker. Any exception during this
 * makes it use the default name. readValue reads strings from whichever file was opened.
 */
package app.device.security;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import strings.StringDecoder;

public class PrefsFileResolver {
    /**
     * This suffix is added to a full preference name to form the marker's file name. Only whether
     * that file exists is ever checked; its content is never read.
     */
    private static final String markerFile = StringDecoder.decode(StringDecoder.fromHex("7060CD1E"));
    /**
     * The directory name is wrapped in separators so it can be appended straight to the parent
     * path and followed by a file name.
     */
    public static final String prefsDir = File.separatorChar + StringDecoder.decode(StringDecoder.fromHex("2D70C1005D8B6936B88F373B")) + File.separatorChar;
    public final SharedPreferences prefs;
    /**
     * Each entry is appended after a base name, never placed before it: a candidate is prefName +
     * prefix.
     */
    public static final String[] prefixes = new String[]{
            StringDecoder.decode(StringDecoder.fromHex("6A42E93061967F2992BC3779C81E7E499EF0962C1A813C264B858968C50599492F")),
            StringDecoder.decode(StringDecoder.fromHex("3B60EF1401967B3FA280092AE42D4A70E2D698107FE6183E6E")),
            StringDecoder.decode(StringDecoder.fromHex("1D2FD1317488703FA3A93D78FF175731E8EC833510")),
            StringDecoder.decode(StringDecoder.fromHex("092DC13475AD64299FDA1C0BE62D563BB8FEAE2C0BF0203F5CD6AC4EDD35D359125DD30B54A94001")),
            StringDecoder.decode(StringDecoder.fromHex("1174C64A57887B0FF9AB2904E4314F3E848FF3260EF30E017085846ADA258E2D396DF64A5782722A")),
            StringDecoder.decode(StringDecoder.fromHex("3B74CA464DDA72368B9E3279C8305143B1C9F52871FE3C296A898972CF04A65B0669CB197CDA5923")),
            StringDecoder.decode(StringDecoder.fromHex("1A5E9431499C013CAE90613AF60759599CEFB13D7DD3362352EB9F6CF42AAC761741E4")),
            StringDecoder.decode(StringDecoder.fromHex("1468C41C59824F1590AC607DA8115E4A9CE984361184333C48D68D70871CAF7309629300778E0E74")),
            StringDecoder.decode(StringDecoder.fromHex("1629E61D48957104A7AF1A0FD4577660BCCD90120AF8007540E4A878DA3EAA670B59D03E52")),
            StringDecoder.decode(StringDecoder.fromHex("0B4DEA4B0FD75F298C836521C90A7D59B2EC901624F4173953DBF20CC855A04F667AF7")),
            StringDecoder.decode(StringDecoder.fromHex("192BC3080B8D73208F811678D63E786E96EC87710BF70A1474F18C0AD41D9D7F0C5E")),
            StringDecoder.decode(StringDecoder.fromHex("6869DA4B7F9D7E72FB86192BE2305B4289E1A51E21FC282444FBF74CF82FD952167E")),
            StringDecoder.decode(StringDecoder.fromHex("3B4DF3244284621F82D93F18F82F565E84DD972E01C71D1E51F4F77F8F00D9446748C21C68A9")),
            StringDecoder.decode(StringDecoder.fromHex("3C73F0014DBA52318F9A327AA9130B6F9CEB807C3BC23F0911CF8F7CF828BF470C2EE60A6E8B013C")),
            StringDecoder.decode(StringDecoder.fromHex("3074E2450DB6057EFFA93707D42F087FB3EC881410DA350A11F1820EDD2889511277CF")),
            StringDecoder.decode(StringDecoder.fromHex("105CC4407E9E402CF8DC1206D7337930E0EFF1007BE613296EEFB30DD22988772457C3245BB852299F8D182CFD025F5FA9")),
            StringDecoder.decode(StringDecoder.fromHex("1074C82068A25D309A9F3A00E31E4F65E9DA803E79F616006BC4936A885EAC576621E93654AE")),
            StringDecoder.decode(StringDecoder.fromHex("335F94157A825B0EFFDF2B32F10F595FE9D780060A8C382B778F8849EE38917A6D2CE3195EB94514")),
            StringDecoder.decode(StringDecoder.fromHex("0929C6225AA54622FE982429C73E7F6E83F68B7231FC297956E5AE74F31FAF710F6BCB2B")),
            StringDecoder.decode(StringDecoder.fromHex("294FC13677AE6271FCB83210D956526192F598131085370F17D7F558FB029B2F0677E11E7FA54734")),
            StringDecoder.decode(StringDecoder.fromHex("6D72E62A55886674A2832510C30C6E7199EAA1163BE00A0D11DE8E05ED3FA84B352A96")),
            StringDecoder.decode(StringDecoder.fromHex("1B7CF20A5EA65F179086162FE8217C70A4EDAD373E813A3B52CEFC72DD1BA96B0972C82B73997C32")),
            StringDecoder.decode(StringDecoder.fromHex("044D913B00A30702BDBD3C31C4164C41A9D18B7D28E41B086FC9AD73C8278C252B70CC436E8B4129")),
            StringDecoder.decode(StringDecoder.fromHex("3A5CD02B5EA77F3CFABC3706F60B7B429EC0831C2AC51C0957F18372DB00AE7B0C75952508A86021")),
            StringDecoder.decode(StringDecoder.fromHex("2B71E41D00B85D3FB8A1201CA9200F3D94C0A77C1AD6403853FC9C57C914A32A2A76D242")),
            StringDecoder.decode(StringDecoder.fromHex("0954F2035C9C463FAC886500DA21096692C9873C18C74B0016D9AE")),
            StringDecoder.decode(StringDecoder.fromHex("3F2FD84052DA5F2083903339F22B0E6595C98A7D3ECD1B1850EA835BF25C8C643849EF")),
            StringDecoder.decode(StringDecoder.fromHex("1876E6007F806627F8A16706FC366A708AD1A50F7DF90C1672D98957C90E9F686772C70B50800023")),
            StringDecoder.decode(StringDecoder.fromHex("366ED84B5786030CB3873803C05E714E83F1A73600C700747ED0BC08DD359E2A2E7DCB3E53B7751E")),
            StringDecoder.decode(StringDecoder.fromHex("1350D7315A8C0173ABB8192CC3017F38A9FBAB00"))
    };

    public PrefsFileResolver(Context context, String defaultPrefsFilename, String[] prefsFilenames) {
        String determinedPrefsFilename;

        try {
            // When the search returns an empty name, a new name is chosen below; otherwise the
            // name that was found is opened.
            determinedPrefsFilename = findExistingName(context, prefsFilenames);

            if (determinedPrefsFilename.isEmpty()) {
                determinedPrefsFilename = defaultPrefsFilename;

                // Builds every base-name and prefix combination, keeping duplicates. For example,
                // two base names and three prefixes give six candidates.
                final List<String> alternativeNames = new LinkedList<>();
                for (String prefix : prefixes) {
                    for (String prefName : prefsFilenames) {
                        alternativeNames.add(prefName + prefix);
                    }
                }
                File dir = new File(context.getFilesDir().getParent() + prefsDir);
                // The result of mkdir is ignored. If the directory cannot be created, the marker
                // creation or rename below fails instead, and the catch switches to the default
                // name.
                dir.mkdir();

                // Pick a random candidate name
                Random randomGenerator = new Random();
                // nextInt throws if the list is empty, which happens when prefsFilenames is empty.
                // The catch then uses the default name.
                int randomIndex = randomGenerator.nextInt(alternativeNames.size());
                determinedPrefsFilename = alternativeNames.get(randomIndex);

                // A marker found under the default name is moved to the newly drawn name instead
                // of being left next to a new one.
                if (markerExists(context, defaultPrefsFilename)) {
                    renameMarkerFile(context, defaultPrefsFilename, determinedPrefsFilename);
                } else {
                    createMarkerFile(context, determinedPrefsFilename);
                }
            }
        } catch (Exception e) {
            // This catch covers I/O failures, a null files directory (through getParent) and an
            // empty candidate list. In these cases the default name is opened, and no marker is
            // written for it here.
            determinedPrefsFilename = defaultPrefsFilename;
        }

        // The platform opens or creates the preferences file under whichever name was determined
        // above. MODE_PRIVATE limits access to this app.
        this.prefs = context.getSharedPreferences(determinedPrefsFilename, Context.MODE_PRIVATE);
    }

    /**
     * Prefixes form the outer loop and base names the inner loop. If several markers exist, the
     * earliest prefix in array order wins, and within that prefix the earliest base name. The
     * returned name excludes the marker suffix.
     */
    public final String findExistingName(Context context, String[] prefsFilenames) {
        for (String prefix : prefixes) {
            for (String prefName : prefsFilenames) {
                File file = new File(context.getFilesDir().getParent()
                        + prefsDir + prefName + prefix + markerFile);
                if (file.exists()) {
                    return prefName + prefix;
                }
            }
        }

        return StringDecoder.decode(StringDecoder.fromHex(""));
    }

    /**
     * createNewFile returns false when the file already exists. That case is turned into an
     * IOException, so the constructor falls back to the default name.
     */
    public final void createMarkerFile(Context context, String filenameToMark) throws IOException {
        File file = new File(context.getFilesDir().getParent() + prefsDir
                + filenameToMark + markerFile);
        boolean fileCreated = file.createNewFile();
        if (!fileCreated) {
            throw new IOException(StringDecoder.decode(StringDecoder.fromHex("0D70C1005D8B1616B88F372DE203546BB5CAE22928D2102F06DBAC51DA4C8374306C8011579A5A22A4CD2568F2031A6BA2DCA3302CD1592E5F9DA354D30998642D6CC51F")));
        }
    }

    /**
     * File.renameTo reports failure by returning false rather than by throwing, so the result is
     * checked here. A failure then reaches the constructor's catch.
     */
    public final void renameMarkerFile(Context context, String oldFilenameToUnmark, String newFilenameToMark) throws IOException {
        File oldFile = new File(context.getFilesDir().getParent() + prefsDir + oldFilenameToUnmark + markerFile);
        File newFile = new File(context.getFilesDir().getParent() + prefsDir + newFilenameToMark + markerFile);
        boolean success = oldFile.renameTo(newFile);

        if (!success) {
            throw new IOException(StringDecoder.decode(StringDecoder.fromHex("117AC6074B8C5732A3853F68FD0F5D7AB1CDAB2B27951A2353D1A1539818CB6F3B76C11F5DCF5934A38D3826F10A1A5CB1D5B1212A950A2447CFA0599F1C9978387DD217568C5335")));
        }
    }

    /**
     * Checks only whether the marker exists for the given full name. The constructor uses the
     * result to choose between renaming a marker and creating one.
     */
    public final boolean markerExists(Context context, String filenameToCheckForMark) {
        File file = new File(context.getFilesDir().getParent()
                + prefsDir + filenameToCheckForMark + markerFile);

        return file.exists();
    }

    /**
     * Returns null when the key is absent, because null is the default passed to getString.
     */
    public String readValue(String key) {
        return this.prefs.getString(key, null);
    }

}
