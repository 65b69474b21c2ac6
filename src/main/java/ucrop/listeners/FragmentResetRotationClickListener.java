/*
 * Click handler that passes the negative of z0's current angle to n and then calls
 * setImageToWrapCropBounds(true). With a current angle of 30 it calls n(-30).
 */
package ucrop.listeners;

import android.view.View;

import com.yalantis.ucrop.UCropFragment;
import com.yalantis.ucrop.view.GestureCropImageView;

public final class FragmentResetRotationClickListener implements View.OnClickListener {
    public final UCropFragment fragment;

    public FragmentResetRotationClickListener(UCropFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        GestureCropImageView cropView = fragment.z0;
        // The angle is read once, before n runs, so the negation uses the value at click time.
        float f = -cropView.getCurrentAngle();
        cropView.n(f);
        fragment.z0.setImageToWrapCropBounds(true);
    }
}
