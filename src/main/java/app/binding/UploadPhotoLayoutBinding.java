/*
 * Binds an already-inflated upload slot instead of inflating one. bind casts the given view, and
 * the constructor finds its four children by id. The caller owns the view and where it sits; this
 * class only keeps references to it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.punhlaing.healapp.R;

/** View binding for layout_upload_photo_family.xml, one upload slot of page four. */
public final class UploadPhotoLayoutBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final Group gpText;
    @NonNull public final ImageView ivUploadPhoto;
    @NonNull public final ImageView ivClear;
    @NonNull public final TextView textView1;

    private UploadPhotoLayoutBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.gpText = rootView.findViewById(R.id.gp_text);
        this.ivUploadPhoto = rootView.findViewById(R.id.iv_upload_photo);
        this.ivClear = rootView.findViewById(R.id.iv_clear);
        this.textView1 = rootView.findViewById(R.id.text_view1);
    }

    /**
     * The passed view must be the slot's ConstraintLayout root, or the cast throws
     * ClassCastException. Calling bind twice on one view gives two bindings over the same widgets.
     */
    @NonNull
    public static UploadPhotoLayoutBinding bind(@NonNull View view) {
        return new UploadPhotoLayoutBinding((ConstraintLayout) view);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
