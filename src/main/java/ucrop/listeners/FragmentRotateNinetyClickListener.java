/*
 * Click handler that calls n(90) on the fragment's z0 and then setImageToWrapCropBounds(true), in
 * that order, whatever view was clicked.
 */
package ucrop.listeners;

import android.view.View;

import com.yalantis.ucrop.UCropFragment;

public final class FragmentRotateNinetyClickListener implements View.OnClickListener {
    public final UCropFragment fragment;

    public FragmentRotateNinetyClickListener(UCropFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.z0.n(90);
        fragment.z0.setImageToWrapCropBounds(true);
    }
}
