/*
 * Click handler that calls n(90) on the activity's b0 and then setImageToWrapCropBounds(true), in
 * that order, whatever view was clicked.
 */
package ucrop.listeners;

import android.view.View;

import com.yalantis.ucrop.UCropActivity;

public final class RotateNinetyClickListener implements View.OnClickListener {
    public final UCropActivity activity;

    public RotateNinetyClickListener(UCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.b0.n(90);
        activity.b0.setImageToWrapCropBounds(true);
    }
}
