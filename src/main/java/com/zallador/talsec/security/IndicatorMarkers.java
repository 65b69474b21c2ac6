package com.zallador.talsec.security;

/**
 * Neither nested interface declares members, so implementing one adds no methods.
 */
public interface IndicatorMarkers {
    public interface Marker {
    }

    public interface Tag {
    }
}
