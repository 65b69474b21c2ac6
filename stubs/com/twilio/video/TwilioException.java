// Stand-in for Twilio Video (com.twilio:video-android; its native media engine can't load under Robolectric and its room server can't be reached): an error of a room, with its code.
package com.twilio.video;

public class TwilioException extends Exception {
    private final int code;

    TwilioException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
