package app.device.security;

import strings.StringDecoder;

/**
 * Has no members; loading the class only runs the decodes below.
 */
public final class ConfigKeys {
    // Results are discarded; the strings are only decoded once at class load.
    static {
        StringDecoder.decode(StringDecoder.fromHex("3F68D03B5C8A5832A38C382DE2"));
        StringDecoder.decode(StringDecoder.fromHex("3D7DD206708E452E"));
        StringDecoder.decode(StringDecoder.fromHex("3F74D4174A815732A39C340BF5144E40B1CAAA213A"));
        StringDecoder.decode(StringDecoder.fromHex("3776D30659835A27BE833E26C3094F7AB3DC"));
        StringDecoder.decode(StringDecoder.fromHex("3F68D0245D9D452FA584"));
    }
}
