/*
 * Supplies a list of candidate base names and a default name to PrefsFileResolver, which uses them
 * to find or pick the SharedPreferences file this resolver opens. The static block decodes two
 * strings when the class is initialised and discards the results. The first of these uses the same
 * encoded input as the default name passed in the constructor. Each entry of fileNames is later
 * joined with every element of PrefsFileResolver.prefixes, both when the base class searches for
 * an existing marker and when it draws a new name at random.
 */
package app.device.security;

import android.content.Context;

import strings.StringDecoder;

public final class AppPrefsResolver extends PrefsFileResolver {
    static {
        StringDecoder.decode(StringDecoder.fromHex("0A79CC015D8C6903B29E343AFE0756"));
        StringDecoder.decode(StringDecoder.fromHex("3BD1399811A6A8C7AA6B10"));
    }

    /**
     * These are the base names of the candidate files. The base class builds every candidate as
     * name + prefix, so the number of candidates is fileNames.length times prefixes.length. Some
     * encoded entries appear twice in a row. A repeated entry gives the same combinations a second
     * time: they are checked twice during the search and are more likely to be drawn at random.
     */
    public static final String[] fileNames = new String[]{
            StringDecoder.decode(StringDecoder.fromHex("1248F447")),
            StringDecoder.decode(StringDecoder.fromHex("3268D444")),
            StringDecoder.decode(StringDecoder.fromHex("1268D444")),
            StringDecoder.decode(StringDecoder.fromHex("3248D444")),
            StringDecoder.decode(StringDecoder.fromHex("1248D444")),
            StringDecoder.decode(StringDecoder.fromHex("3268F444")),
            StringDecoder.decode(StringDecoder.fromHex("1268F444")),
            StringDecoder.decode(StringDecoder.fromHex("3248F444")),
            StringDecoder.decode(StringDecoder.fromHex("1248F444")),
            StringDecoder.decode(StringDecoder.fromHex("1248F444")),
            StringDecoder.decode(StringDecoder.fromHex("3268D445")),
            StringDecoder.decode(StringDecoder.fromHex("1268D445")),
            StringDecoder.decode(StringDecoder.fromHex("3248D445")),
            StringDecoder.decode(StringDecoder.fromHex("1248D445")),
            StringDecoder.decode(StringDecoder.fromHex("3268F445")),
            StringDecoder.decode(StringDecoder.fromHex("1268F445")),
            StringDecoder.decode(StringDecoder.fromHex("3248F445")),
            StringDecoder.decode(StringDecoder.fromHex("1248F445")),
            StringDecoder.decode(StringDecoder.fromHex("1248F445")),
            StringDecoder.decode(StringDecoder.fromHex("3268D44A")),
            StringDecoder.decode(StringDecoder.fromHex("1268D44A")),
            StringDecoder.decode(StringDecoder.fromHex("3248D44A")),
            StringDecoder.decode(StringDecoder.fromHex("1248D44A")),
            StringDecoder.decode(StringDecoder.fromHex("3268F44A")),
            StringDecoder.decode(StringDecoder.fromHex("1268F44A")),
            StringDecoder.decode(StringDecoder.fromHex("3248F44A")),
            StringDecoder.decode(StringDecoder.fromHex("1248F44A")),
            StringDecoder.decode(StringDecoder.fromHex("1248F44A")),
            StringDecoder.decode(StringDecoder.fromHex("3268D44B")),
            StringDecoder.decode(StringDecoder.fromHex("1268D44B")),
            StringDecoder.decode(StringDecoder.fromHex("3248D44B")),
            StringDecoder.decode(StringDecoder.fromHex("1248D44B")),
            StringDecoder.decode(StringDecoder.fromHex("3268F44B")),
            StringDecoder.decode(StringDecoder.fromHex("1268F44B")),
            StringDecoder.decode(StringDecoder.fromHex("3248F44B")),
            StringDecoder.decode(StringDecoder.fromHex("1248F44B")),
            StringDecoder.decode(StringDecoder.fromHex("1248F44B"))
    };

    /**
     * All file lookup and marker handling runs inside the base constructor before this object can
     * be used. If any step there throws, the base class opens the default name given here instead.
     */
    public AppPrefsResolver(Context context) {
        super(context, StringDecoder.decode(StringDecoder.fromHex("0A79CC015D8C6903B29E343AFE0756")), fileNames);
    }
}
