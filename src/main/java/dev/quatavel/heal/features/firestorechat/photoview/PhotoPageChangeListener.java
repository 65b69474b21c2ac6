/*
 * Forwards each ViewPager2 page selection to the owning ImagePagerActivity, passing the selected
 * position unchanged to onPhotoPageSelected.
 */
package dev.quatavel.heal.features.firestorechat.photoview;

import androidx.viewpager2.widget.ViewPager2;

public final class PhotoPageChangeListener extends ViewPager2.OnPageChangeCallback {

    public final ImagePagerActivity activity;

    public PhotoPageChangeListener(ImagePagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        activity.onPhotoPageSelected(position);
    }

}
