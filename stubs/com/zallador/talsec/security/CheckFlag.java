// Stand-in for the RASP library (not served here): the bits that BitFlagStore keeps for the check results.
package com.zallador.talsec.security;

public enum CheckFlag {
    ROOT(0, 0),
    EMULATOR(0, 1);

    public final int byteIndex;
    public final int bitIndex;

    CheckFlag(int byteIndex, int bitIndex) {
        this.byteIndex = byteIndex;
        this.bitIndex = bitIndex;
    }
}
