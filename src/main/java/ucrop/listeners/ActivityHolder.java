/*
 * Implements ActivityProvider by keeping the UCropActivity given to its constructor in a final
 * field.
 */
package ucrop.listeners;

import com.yalantis.ucrop.UCropActivity;

import ucrop.callbacks.ActivityProvider;

public final class ActivityHolder implements ActivityProvider {
    public final UCropActivity activity;

    public ActivityHolder(UCropActivity activity) {
        this.activity = activity;
    }
}
