/*
 * Holds the app-share screen's scroll root, back button and the two QR image views. A caller finds
 * the views and passes them to the constructor. getRoot, which ScreenBinding declares, returns the
 * scroll view; the root field is private, so getRoot is the only way to reach it.
 */
package databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import bindingbase.ScreenBinding;

/** View binding for fragment_app_share.xml; AppShareFragment.inflateBinding looks the views up and builds it. */
public final class FragmentAppShareBinding implements ScreenBinding {
    @NonNull private final NestedScrollView rootView;
    @NonNull public final ImageView ivAndroidQr;
    @NonNull public final ImageButton ivBackArrow;
    @NonNull public final ImageView ivIosQr;

    public FragmentAppShareBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivAndroidQr,
            @NonNull ImageButton ivBackArrow, @NonNull ImageView ivIosQr) {
        this.rootView = rootView;
        this.ivAndroidQr = ivAndroidQr;
        this.ivBackArrow = ivBackArrow;
        this.ivIosQr = ivIosQr;
    }

    /**
     * Narrows the return type to NestedScrollView, so callers can scroll it without a cast.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }
}
