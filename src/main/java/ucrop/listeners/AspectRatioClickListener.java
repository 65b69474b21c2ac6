/*
 * Click handler for the aspect-ratio options of a UCropActivity. It passes the value that e
 * returns for the clicked option's first child to setTargetAspectRatio on b0, calls
 * setImageToWrapCropBounds(true), and then updates selection across j0.
 */
package ucrop.listeners;

import android.view.View;
import android.view.ViewGroup;

import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.widget.AspectRatioTextView;

public final class AspectRatioClickListener implements View.OnClickListener {
    public final UCropActivity activity;

    public AspectRatioClickListener(UCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // v must be a ViewGroup whose first child is an AspectRatioTextView, or the casts throw
        // ClassCastException; isSelected is read here before the loop can change it.
        activity.b0.setTargetAspectRatio(((AspectRatioTextView) ((ViewGroup) v).getChildAt(0)).e(v.isSelected()));
        activity.b0.setImageToWrapCropBounds(true);
        if (!v.isSelected()) {
            // only the clicked aspect ratio option stays selected
            for (ViewGroup element : activity.j0) {
                element.setSelected(element == v);
            }
        }
    }
}
