package viewutils;

import android.view.View;

/** The view helper the sign-up form's editor listeners call. */
public final class StringDecoder {
    private StringDecoder() {
    }

    /** Moves the input focus to the view. */
    public static void requestFocus(View view) {
        view.requestFocus();
    }
}
