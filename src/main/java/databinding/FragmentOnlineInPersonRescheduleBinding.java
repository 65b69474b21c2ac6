/*
 * Extends the shared online/in-person reschedule binding with one extra lookup for the terms check
 * box, wrapped in a small holder so callers write checkboxLayout.checkBox.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import app.binding.OnlineInPersonRescheduleBinding;

import com.punhlaing.healapp.R;

/**
 * The online/in-person reschedule screen's binding; checkboxLayout holds the terms box.
 */
public final class FragmentOnlineInPersonRescheduleBinding extends OnlineInPersonRescheduleBinding {
    public final CheckboxLayout checkboxLayout;

    /** The terms row: its check box. */
    public static final class CheckboxLayout {
        public final View checkBox;

        CheckboxLayout(View checkBox) {
            this.checkBox = checkBox;
        }
    }

    public FragmentOnlineInPersonRescheduleBinding(View root) {
        super(root);
        // Runs after super(root); findViewById searches root and its descendants, and if no view
        // carries check_box, checkBox is null.
        checkboxLayout = new CheckboxLayout(root.findViewById(R.id.check_box));
    }

    public static FragmentOnlineInPersonRescheduleBinding inflate(LayoutInflater inflater) {
        return new FragmentOnlineInPersonRescheduleBinding(inflater.inflate(R.layout.fragment_online_in_person_reschedule, null, false));
    }
}
