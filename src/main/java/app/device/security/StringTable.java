/*
 * Consists only of a static initializer that decodes fourteen hex constants and drops every
 * result. The class has no fields or methods, so nothing decoded here is kept or handed out.
 */
package app.device.security;

import strings.StringDecoder;

public final class StringTable {
    static {
        StringDecoder.decode(StringDecoder.fromHex("2D7DC3074A86423F"));
        StringDecoder.decode(StringDecoder.fromHex("3C71CF1F5D9B442FA999"));
        StringDecoder.decode(StringDecoder.fromHex("366FE2135B845322818F282BF8075366"));
        StringDecoder.decode(StringDecoder.fromHex("376BE1165AAA5827A886342C"));
        StringDecoder.decode(StringDecoder.fromHex("3679D3355780512AAFA73E2AF90A5F5BB5CBB42D2AD00A"));
        StringDecoder.decode(StringDecoder.fromHex("3679D33A4D8E4123A3A73E2AF90A5F5BB5CBB42D2AD00A"));
        StringDecoder.decode(StringDecoder.fromHex("2D7DC3074A86423F9A8B252BF8"));
        StringDecoder.decode(StringDecoder.fromHex("3C6DC91E5CBC532AA3842430C0145578B5CBB63D"));
        StringDecoder.decode(StringDecoder.fromHex("3C77CF066B8A5A2FA49F2918E2094A6DA2CDBB"));
        StringDecoder.decode(StringDecoder.fromHex("2D7DCC1B569A4E0BA58E34"));
        StringDecoder.decode(StringDecoder.fromHex("2D7DCC1B569A4E03A48C3E3AF303576DBECD842D25D03A2348C9A053CB"));
        StringDecoder.decode(StringDecoder.fromHex("2D7DCC1B569A4E03A48B3324F502686DB6D5A7273D"));
        StringDecoder.decode(StringDecoder.fromHex("2D7DCC1B569A4E03A48C3E3AF3035E5AB5DFAE212AC1"));
        StringDecoder.decode(StringDecoder.fromHex("2D7DCC1B569A4E16B885212DE212536DA3"));
    }
}
