/*
 * Debounces text edits. Each change cancels the pending timer and starts a fresh DebounceTimer, so
 * the callback runs only after delayMillis passes with no further change. With a 500 ms delay and
 * edits at 0, 200 and 300 ms, the callback fires once, at 800 ms.
 */
package app.ui2;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class DebouncingTextWatcher implements TextWatcher {
    public final Function1<String, Unit> callback;
    public final long delayMillis;
    public CountDownTimer timer = null;

    @Override
    public final void afterTextChanged(Editable editable) {
        // timer is null until the first edit, hence the guard.
        CountDownTimer countDownTimer = this.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        this.timer = new DebounceTimer(this.delayMillis, this.callback, editable);
        this.timer.start();
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    public DebouncingTextWatcher(long delayMillis, Function1<? super String, Unit> callback) {
        this.delayMillis = delayMillis;
        this.callback = (Function1<String, Unit>) callback;
    }
}
