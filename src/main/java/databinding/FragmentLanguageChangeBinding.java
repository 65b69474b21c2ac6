/*
 * Holds the language screen's back button, language radio group and title under a constraint root.
 * A caller finds the views and passes them to the public constructor, and getRoot returns the root
 * as a View.
 */
package databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding for fragment_language_change: the back arrow, the language radio group and the title. */
public final class FragmentLanguageChangeBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final ImageButton ivBackArrow;
    /**
     * A RadioGroup keeps at most one of its RadioButtons checked, so its checked ID identifies the
     * single chosen language, or none.
     */
    @NonNull public final RadioGroup languageGroup;
    @NonNull public final TextView tvTitle;

    public FragmentLanguageChangeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton ivBackArrow,
                                         @NonNull RadioGroup languageGroup, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBackArrow = ivBackArrow;
        this.languageGroup = languageGroup;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
