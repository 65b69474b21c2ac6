/*
 * Keeps on/off flags as a byte array and persists it as a Base64 string under one key in
 * DeviceIdStore. The constructor loads the stored array, or starts with two zero bytes when the
 * key is absent. setBit changes one bit and then writes the whole array back.
 */
package app.device.security;

import android.util.Base64;

import com.zallador.talsec.security.CheckFlag;

import strings.StringDecoder;

public final class BitFlagStore {
    public final DeviceIdStore store;
    public final byte[] flags;

    public BitFlagStore(DeviceIdStore store) {
        this.store = store;
        byte[] flags;
        // With no stored value, two bytes cover bit positions 0 to 15. A stored array keeps the
        // length it was saved with.
        if (!store.hasKey(StringDecoder.decode(StringDecoder.fromHex("3874C1154B")))) {
            flags = new byte[2];
        } else {
            String bitmaskBase64 = store.readValue(StringDecoder.decode(StringDecoder.fromHex("3874C1154B")));
            flags = Base64.decode(bitmaskBase64, Base64.NO_WRAP);
        }
        this.flags = flags;
    }

    /**
     * flag.byteIndex must lie inside flags. Otherwise the array access throws before anything is
     * stored.
     */
    public final void setBit(CheckFlag flag, boolean isEnabled) {
        // Example: byteIndex = 1 and bitIndex = 3 set or clear mask 0x08 in flags[1].
        int byteIdx = flag.byteIndex;
        int bitIdx = flag.bitIndex;

        if (isEnabled) {
            // Enabling bit
            flags[byteIdx] |= (1 << bitIdx);
        } else {
            // Disabling bit
            flags[byteIdx] &= ~(1 << bitIdx);
        }

        // The full array is re-encoded and saved on every call, so the stored value always matches
        // the in-memory flags.
        store.put(StringDecoder.decode(StringDecoder.fromHex("3874C1154B")), Base64.encodeToString(flags, Base64.NO_WRAP));
    }
}
