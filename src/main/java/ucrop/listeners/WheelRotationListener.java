/*
 * Listener for a HorizontalProgressWheelView that acts on the activity's b0. Callback a calls
 * setImageToWrapCropBounds(true), c calls l, and b passes delta divided by 42 to n, so a delta of
 * 84 calls n(2.0).
 */
package ucrop.listeners;

import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

public final class WheelRotationListener implements HorizontalProgressWheelView.a_2 {
    public final UCropActivity activity;

    public WheelRotationListener(UCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        activity.b0.setImageToWrapCropBounds(true);
    }

    @Override
    public final void b(float delta) {
        // wheel scroll distance scaled down to a rotation step
        activity.b0.n(delta / 42.0F);
    }

    @Override
    public final void c() {
        activity.b0.l();
    }
}
