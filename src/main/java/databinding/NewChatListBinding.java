/*
 * Carries the chat hub's root, a history button, a back arrow, a TabLayout and a ViewPager2, all
 * handed to the public constructor. Whoever builds the binding must already have inflated the
 * layout and found each view. getRoot returns the ConstraintLayout root widened to View.
 */
package databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/** Binding for fragment_new_chatlist, the chat hub; NewChatListFragment looks its views up itself. */
public final class NewChatListBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final ImageButton ibHistory;
    @NonNull public final ImageButton ivBackArrow;
    @NonNull public final TabLayout tabPharmacy;
    @NonNull public final ViewPager2 viewPager;

    public NewChatListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton ibHistory,
            @NonNull ImageButton ivBackArrow, @NonNull TabLayout tabPharmacy, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.ibHistory = ibHistory;
        this.ivBackArrow = ivBackArrow;
        this.tabPharmacy = tabPharmacy;
        this.viewPager = viewPager;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
