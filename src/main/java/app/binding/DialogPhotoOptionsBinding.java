/*
 * Inflates the photo-options sheet without a parent and finds its camera and gallery entries with
 * View.findViewById, which searches the whole tree including the root itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.punhlaing.healapp.R;

/** View binding for dialog_photo_options.xml, the camera/gallery sheet. */
public final class DialogPhotoOptionsBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final TextView tvCamera;
    @NonNull public final TextView tvGallery;

    private DialogPhotoOptionsBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.tvCamera = rootView.findViewById(R.id.tv_camera);
        this.tvGallery = rootView.findViewById(R.id.tv_gallery);
    }

    @NonNull
    public static DialogPhotoOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        // The cast requires the layout's root to be a LinearLayout; any other root type throws
        // ClassCastException before the constructor runs.
        return new DialogPhotoOptionsBinding((LinearLayout) inflater.inflate(R.layout.dialog_photo_options, null, false));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
