/*
 * Click handler that passes the negative of b0's current angle to n and then calls
 * setImageToWrapCropBounds(true). With a current angle of 30 it calls n(-30).
 */
package ucrop.listeners;

import android.view.View;

import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.GestureCropImageView;

public final class ResetRotationClickListener implements View.OnClickListener {
    public final UCropActivity activity;

    public ResetRotationClickListener(UCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        GestureCropImageView cropView = activity.b0;
        // The angle is read once, before n runs, so the negation uses the value at click time.
        float f = -cropView.getCurrentAngle();
        cropView.n(f);
        activity.b0.setImageToWrapCropBounds(true);
    }
}
