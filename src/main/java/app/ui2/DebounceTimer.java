/*
 * A single-shot countdown that, once delayMillis has elapsed, hands the editable's text as it
 * stands at that moment to a callback as a String.
 */
package app.ui2;

import android.os.CountDownTimer;
import android.text.Editable;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class DebounceTimer extends CountDownTimer {
    public final Function1<String, Unit> callback;
    public final Editable editable;

    @Override
    public final void onFinish() {
        this.callback.invoke(String.valueOf(this.editable));
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }

    public DebounceTimer(long delayMillis, Function1<? super String, Unit> callback, Editable editable) {
        // The 1000 ms tick interval has no effect because onTick does nothing; only onFinish acts.
        super(delayMillis, 1000L);
        this.callback = (Function1<String, Unit>) callback;
        this.editable = editable;
    }
}
