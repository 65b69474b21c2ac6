/*
 * Listener for a HorizontalProgressWheelView that acts on the fragment's z0. Callback a calls
 * setImageToWrapCropBounds(true), c calls l, and b passes delta divided by 42 to n, so a delta of
 * 84 calls n(2.0).
 */
package ucrop.listeners;

import com.yalantis.ucrop.UCropFragment;
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

public final class FragmentWheelRotationListener implements HorizontalProgressWheelView.a_2 {
    public final UCropFragment fragment;

    public FragmentWheelRotationListener(UCropFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        fragment.z0.setImageToWrapCropBounds(true);
    }

    @Override
    public final void b(float delta) {
        // wheel scroll distance scaled down to a rotation step
        fragment.z0.n(delta / 42.0F);
    }

    @Override
    public final void c() {
        fragment.z0.l();
    }
}
