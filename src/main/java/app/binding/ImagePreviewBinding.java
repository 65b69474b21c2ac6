package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.chrisbanes.photoview.PhotoView;

/**
 * toolbar is a nested MultiDialogBinding, not a View. Nothing is looked up here, and getRoot() returns
 * rootView.
 */
public final class ImagePreviewBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MultiDialogBinding includeLre;

    @NonNull
    public final PhotoView ivImage;

    public ImagePreviewBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MultiDialogBinding toolbar,
            @NonNull PhotoView photoView
    ) {
        this.rootView = rootView;
        this.includeLre = toolbar;
        this.ivImage = photoView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
