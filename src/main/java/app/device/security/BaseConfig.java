/*
 * Holds a tag, two strings and a ProbeSource in final fields for subclasses. The constructor only
 * assigns them, with no checks, so null arguments are stored as given.
 */
package app.device.security;

import strings.StringDecoder;

public abstract class BaseConfig {
    public final String primary;
    public final String secondary;
    public final String tag;
    public final ProbeSource config;

    // Results are discarded; the strings are only decoded once at class load.
    static {
        StringDecoder.decode(StringDecoder.fromHex("3776D30659815523838E"));
        StringDecoder.decode(StringDecoder.fromHex("2D7CCB245D9D452FA584"));
        StringDecoder.decode(StringDecoder.fromHex("3A7DD61B5B8A7F28AC85"));
        StringDecoder.decode(StringDecoder.fromHex("3A7DD61B5B8A7F22"));
        StringDecoder.decode(StringDecoder.fromHex("2E74C1065E80442B"));
        StringDecoder.decode(StringDecoder.fromHex("317BC3074A8A5825AF"));
        StringDecoder.decode(StringDecoder.fromHex("3B60D4174A81572A838E"));
        StringDecoder.decode(StringDecoder.fromHex("2761D90B15A27B6BAE8E761CB72E7232BDD4F8373A9B2A1F75EE966EE5"));
    }

    /**
     * The arguments come in a different order from the field declarations: tag is first here,
     * followed by primary, secondary and config.
     */
    public BaseConfig(final String tag, final String primary, final String secondary, final ProbeSource config) {
        this.primary = primary;
        this.secondary = secondary;
        this.tag = tag;
        this.config = config;
    }
}
