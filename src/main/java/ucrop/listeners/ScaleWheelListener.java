/*
 * Listener for a HorizontalProgressWheelView that acts on the activity's b0. Callback a calls
 * setImageToWrapCropBounds(true), c calls l, and b turns a scroll delta into a new scale value
 * passed to o or p.
 */
package ucrop.listeners;

import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

public final class ScaleWheelListener implements HorizontalProgressWheelView.a_2 {
    public final UCropActivity activity;

    public ScaleWheelListener(UCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        activity.b0.setImageToWrapCropBounds(true);
    }

    @Override
    public final void b(float delta) {
        // positive scroll zooms in around the crop rect centre, otherwise zoom out
        if (delta > 0) {
            // The step is delta times (max scale minus min scale) / 15000. With scales 1 and 10
            // and a delta of 500, the scale rises by 0.3.
            GestureCropImageView cropView = activity.b0;
            float currentScale = cropView.getCurrentScale() + (float) (delta * ((activity.b0.getMaxScale() - activity.b0.getMinScale()) / 15000));
            cropView.o(currentScale, cropView.L.centerX(), cropView.L.centerY());
        } else {
            // A delta of exactly 0 also lands here, so p receives the unchanged current scale.
            GestureCropImageView cropView = activity.b0;
            float currentScale = cropView.getCurrentScale() + (float) (delta * ((activity.b0.getMaxScale() - activity.b0.getMinScale()) / 15000));
            cropView.p(currentScale);
        }
    }

    @Override
    public final void c() {
        activity.b0.l();
    }
}
