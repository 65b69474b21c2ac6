/*
 * Holds one image view; bind() wraps an AppCompatImageView as both root and content with variant
 * 1, so getRoot() returns that view and getIvImage() returns it cast to ImageView.
 */
package app.binding;

import android.view.View;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import java.util.Objects;

public final class ImageBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final View contentView;
    // Chooses how the root view is returned.
    public final int variant;
    @NonNull public final View rootView;

    @Override
    @NonNull
    public View getRoot() {
        // Variants 0 and 2 return the root as a ConstraintLayout, 1 as an AppCompatImageView, any
        // other value as a ShapeableImageView; a root of another type throws ClassCastException.
        switch (this.variant) {
            case 0: {
                return this.getConstraintRoot();
            }
            case 1: {
                return (AppCompatImageView)this.rootView;
            }
            case 2: {
                return this.getConstraintRoot();
            }
        }
        return (ShapeableImageView)this.rootView;
    }

    /**
     * Every variant reaches the same ConstraintLayout cast, so call it only when rootView is a
     * ConstraintLayout, which a binding made by bind() does not have.
     */
    @NonNull
    public ConstraintLayout getConstraintRoot() {
        switch (this.variant) {
            default: {
                return (ConstraintLayout)this.rootView;
            }
            case 0: 
        }
        return (ConstraintLayout)this.rootView;
    }

    // The image view itself.
    @NonNull
    public ImageView getIvImage() {
        return (ImageView) contentView;
    }

    public ImageBinding(@NonNull View rootView, @NonNull View contentView, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.contentView = contentView;
    }

    /**
     * A null view throws NullPointerException with message "rootView"; a view that is not an
     * AppCompatImageView throws ClassCastException.
     */
    @NonNull
    public static ImageBinding bind(@NonNull View view) {
        Objects.requireNonNull(view, "rootView");
        AppCompatImageView imageView = (AppCompatImageView)view;
        return new ImageBinding(imageView, imageView, 1);
    }
}
