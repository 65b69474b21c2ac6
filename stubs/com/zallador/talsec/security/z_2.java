// Stand-in for the RASP library (not served here): the settings bridge that c0_2 implements.
package com.zallador.talsec.security;

public interface z_2 {
    /** Gives a0_2 the configuration. */
    interface a_2 {
    }

    /** The reaction levels that BroadcastSink holds. */
    interface b_2 extends IndicatorMarkers.ResultHolder {
    }
}
