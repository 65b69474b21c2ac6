/*
 * Click handler for the aspect-ratio options of a UCropFragment. It passes the value that e
 * returns for the clicked option's first child to setTargetAspectRatio on z0, calls
 * setImageToWrapCropBounds(true), and then updates selection across H0.
 */
package ucrop.listeners;

import android.view.View;
import android.view.ViewGroup;

import com.yalantis.ucrop.UCropFragment;
import com.yalantis.ucrop.view.widget.AspectRatioTextView;

public final class FragmentAspectRatioClickListener implements View.OnClickListener {
    public final UCropFragment fragment;

    public FragmentAspectRatioClickListener(UCropFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // v must be a ViewGroup whose first child is an AspectRatioTextView, or the casts throw
        // ClassCastException; isSelected is read here before the loop can change it.
        fragment.z0.setTargetAspectRatio(((AspectRatioTextView) ((ViewGroup) v).getChildAt(0)).e(v.isSelected()));
        fragment.z0.setImageToWrapCropBounds(true);
        if (!v.isSelected()) {
            // only the clicked aspect ratio option stays selected
            for (ViewGroup element : fragment.H0) {
                element.setSelected(element == v);
            }
        }
    }
}
