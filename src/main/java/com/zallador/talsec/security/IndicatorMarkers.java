package com.zallador.talsec.security;

/**
 * No nested interface declares members, so implementing one adds no methods.
 */
public interface IndicatorMarkers {
    public interface Marker {
    }

    public interface Tag {
    }

    /** The reaction settings a sink reads when it decides whether to broadcast. */
    public interface ResultHolder {
    }
}
