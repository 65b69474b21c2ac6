/*
 * Gives the device an identifier that lasts across runs. The first construction generates a random
 * UUID and saves it in the hashed preferences, and later constructions read the saved value back.
 * The constructor also creates an AssetVerifier from the context and two fixed strings.
 */
package app.device.security;

import android.content.Context;

import java.util.UUID;

import strings.StringDecoder;

public final class DeviceIdStore extends HashedPreferences {
    static {
        StringDecoder.decode(StringDecoder.fromHex("3776D30659815523838E"));
        StringDecoder.decode(StringDecoder.fromHex("3874C1154B"));
    }

    private static final String DEVICE_ID = StringDecoder.decode(StringDecoder.fromHex("3776D30659815523838E"));
    public final String deviceId;
    public final AssetVerifier tracker;

    public DeviceIdStore(Context context) {
        super(context);

        // Only the first run writes a new identifier. Every later run reuses the stored one, so
        // the identifier stays stable.
        if (!hasKey(DEVICE_ID)) {
            String deviceId = UUID.randomUUID().toString();
            this.deviceId = deviceId;
            put(DEVICE_ID, deviceId);
        } else {
            String readDeviceId = readValue(DEVICE_ID);
            this.deviceId = readDeviceId;
        }

        this.tracker = new AssetVerifier(context,
                StringDecoder.decode(StringDecoder.fromHex("2A7BC2")),
                StringDecoder.decode(StringDecoder.fromHex("3779D03B75DC63738DAE0420DD115840BF818C7D30F42F3D52C78F488D2BB1672D6997104A8E53369F842675")));
    }
}
