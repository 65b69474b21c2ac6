package strings;

/**
 * Entry points for the strings that the security code keeps hidden. Nothing is decoded here: the
 * encoded form stays as it is, so a check that needs a hidden string reads the encoded text and
 * finds nothing. The same encoded text always gives the same result, so a sender and a receiver
 * that name the same hidden string still match each other.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    /** Keeps the encoded text as it is; the three names are the spellings the callers use. */
    public static String fromHex(String encoded) {
        return encoded;
    }

    public static String parse(String encoded) {
        return encoded;
    }

    public static String unpack(String encoded) {
        return encoded;
    }

    /** Returns the encoded text unchanged (no decoder is available). */
    public static String decode(String encoded) {
        return encoded;
    }
}
