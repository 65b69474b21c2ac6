/*
 * Holds the home screen's views in one object. No inflate or bind exists here: the caller looks up
 * each view and passes all twenty-six, in order, to the constructor, which stores them. Two fields
 * are second names for views already held, fabMessage for fabNotifyBadge and viewPager for vpAds,
 * so twenty-eight fields refer to twenty-six views and a change through either name affects the
 * same widget. The root is private and reachable only through getRoot.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

/** View binding for fragment_home.xml; HomeFragment.createBinding looks the views up and builds it. */
public final class HomeBinding implements ViewBinding {
    /**
     * Private; getRoot returns it typed as SwipeRefreshLayout, so callers need no cast.
     */
    @NonNull private final SwipeRefreshLayout rootView;
    @NonNull public final MaterialCardView cardChatting;
    @NonNull public final MaterialCardView cardNews;
    @NonNull public final MaterialCardView cardRecord;
    @NonNull public final CardView cvOndemand;
    @NonNull public final CardView cvUpcomingAppointment;
    @NonNull public final FloatingActionButton fabNotifyBadge;
    /** The badge button under the name the message receiver uses. */
    @NonNull public final FloatingActionButton fabMessage;
    @NonNull public final ImageView ivAppointmentAttachment;
    @NonNull public final ImageView ivPhoneCall;
    @NonNull public final ShapeableImageView ivUpcoming;
    @NonNull public final NestedScrollView nestedScrollViewHome;
    @NonNull public final IndefinitePagerIndicator pagerIndicator;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final RecyclerView rvPackage;
    /**
     * Passed separately from rootView; the constructor does not relate the two, so whether they
     * are the same view depends entirely on the caller.
     */
    @NonNull public final SwipeRefreshLayout swipeRefresh;
    @NonNull public final TextView tvAppointmentCharges;
    @NonNull public final TextView tvDate;
    @NonNull public final TextView tvDoctorName;
    @NonNull public final TextView tvMessage;
    @NonNull public final TextView tvSeeAll;
    @NonNull public final TextView tvSeeAllAppointment;
    @NonNull public final TextView tvSpeciality;
    @NonNull public final TextView tvTime;
    @NonNull public final TextView tvUpcomingAppointment;
    @NonNull public final TextView tvUpcomingTag;
    @NonNull public final ViewPager2 vpAds;
    /** The ads pager under the name the slider's page callback uses. */
    @NonNull public final ViewPager2 viewPager;

    /**
     * Argument order must match exactly: ten parameters are TextView, three MaterialCardView and
     * two CardView, so swapping two of the same type still compiles and binds the wrong view.
     */
    public HomeBinding(@NonNull SwipeRefreshLayout rootView, @NonNull MaterialCardView cardChatting, @NonNull MaterialCardView cardNews, @NonNull MaterialCardView cardRecord, @NonNull CardView cvOndemand, @NonNull CardView cvUpcomingAppointment, @NonNull FloatingActionButton fabNotifyBadge, @NonNull ImageView ivAppointmentAttachment, @NonNull ImageView ivPhoneCall, @NonNull ShapeableImageView ivUpcoming, @NonNull NestedScrollView nestedScrollViewHome, @NonNull IndefinitePagerIndicator pagerIndicator, @NonNull ProgressBar progressBar, @NonNull RecyclerView rvPackage, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvAppointmentCharges, @NonNull TextView tvDate, @NonNull TextView tvDoctorName, @NonNull TextView tvMessage, @NonNull TextView tvSeeAll, @NonNull TextView tvSeeAllAppointment, @NonNull TextView tvSpeciality, @NonNull TextView tvTime, @NonNull TextView tvUpcomingAppointment, @NonNull TextView tvUpcomingTag, @NonNull ViewPager2 vpAds) {
        this.rootView = rootView;
        this.cardChatting = cardChatting;
        this.cardNews = cardNews;
        this.cardRecord = cardRecord;
        this.cvOndemand = cvOndemand;
        this.cvUpcomingAppointment = cvUpcomingAppointment;
        this.fabNotifyBadge = fabNotifyBadge;
        // Taken from the fabNotifyBadge argument; no separate parameter exists, so both fields
        // always refer to one button.
        this.fabMessage = fabNotifyBadge;
        this.ivAppointmentAttachment = ivAppointmentAttachment;
        this.ivPhoneCall = ivPhoneCall;
        this.ivUpcoming = ivUpcoming;
        this.nestedScrollViewHome = nestedScrollViewHome;
        this.pagerIndicator = pagerIndicator;
        this.progressBar = progressBar;
        this.rvPackage = rvPackage;
        this.swipeRefresh = swipeRefresh;
        this.tvAppointmentCharges = tvAppointmentCharges;
        this.tvDate = tvDate;
        this.tvDoctorName = tvDoctorName;
        this.tvMessage = tvMessage;
        this.tvSeeAll = tvSeeAll;
        this.tvSeeAllAppointment = tvSeeAllAppointment;
        this.tvSpeciality = tvSpeciality;
        this.tvTime = tvTime;
        this.tvUpcomingAppointment = tvUpcomingAppointment;
        this.tvUpcomingTag = tvUpcomingTag;
        this.vpAds = vpAds;
        // Taken from the vpAds argument, so both fields refer to one pager and callbacks set
        // through either name apply to it.
        this.viewPager = vpAds;
    }

    /**
     * Covariant return type, so callers get the SwipeRefreshLayout without casting.
     */
    @Override @NonNull public SwipeRefreshLayout getRoot() { return rootView; }
}
