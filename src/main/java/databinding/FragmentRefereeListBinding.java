/*
 * Inflates the referee list screen and looks up each child view once, in the private constructor,
 * so inflate is the only way to get an instance. Callers use getRoot as the content view and
 * switch between the list, the empty text and the progress bar through the fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.punhlaing.healapp.R;

/** Binding for fragment_referee_list: the friends who signed up with the user's code. */
public final class FragmentRefereeListBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final ImageButton ivBackArrow;
    @NonNull public final RecyclerView rvReferee;
    @NonNull public final TextView emptyList;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final Button btnInviteFriendNow;

    /**
     * findViewById searches rootView and its descendants and yields null for an absent id; the
     * results are not checked here.
     */
    private FragmentRefereeListBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.ivBackArrow = rootView.findViewById(R.id.iv_back_arrow);
        this.rvReferee = rootView.findViewById(R.id.rv_referee);
        this.emptyList = rootView.findViewById(R.id.empty_list);
        this.progressBar = rootView.findViewById(R.id.progress_bar);
        this.btnInviteFriendNow = rootView.findViewById(R.id.btn_invite_friend_now);
    }

    @NonNull
    public static FragmentRefereeListBinding inflate(@NonNull LayoutInflater inflater) {
        // A layout whose top view is not a ConstraintLayout throws ClassCastException at this
        // cast.
        return new FragmentRefereeListBinding((ConstraintLayout) inflater.inflate(R.layout.fragment_referee_list, null, false));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
