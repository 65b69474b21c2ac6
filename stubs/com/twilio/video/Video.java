// Stand-in for Twilio Video (com.twilio:video-android; its native media engine can't load under Robolectric and its room server can't be reached): joins rooms.
package com.twilio.video;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class Video {
    private Video() {
    }

    /** The room, connecting; the listener hears on the calling thread's looper (else the main one) that it joined or failed. */
    public static Room connect(Context context, ConnectOptions connectOptions, Room.Listener roomListener) {
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        Room room = new Room(connectOptions.roomName, connectOptions.accessToken, new Handler(looper), roomListener);
        room.connect(connectOptions);
        return room;
    }
}
