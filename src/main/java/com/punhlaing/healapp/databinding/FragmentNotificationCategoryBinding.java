/*
 * Binds the notification category screen: a back arrow and six categories, each a MaterialCardView
 * paired with an ImageView. Both inflate overloads end in bind. bind looks up all thirteen views
 * in field order, throws as soon as one is absent, and only then passes them to the constructor.
 * The constructor checks nothing, so a binding made by calling it directly holds whatever views it
 * receives.
 */
package com.punhlaing.healapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.punhlaing.healapp.R;

/** View binding for fragment_notification_category.xml, written the way the ViewBinding generator writes it. */
public final class FragmentNotificationCategoryBinding implements ViewBinding {
    /**
     * Private here, so callers reach the root only through getRoot.
     */
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final ImageView ivBackArrow;
    @NonNull public final MaterialCardView cvAppointment;
    @NonNull public final ImageView ivNotiAppointment;
    @NonNull public final MaterialCardView cvPackage;
    @NonNull public final ImageView ivNotiPackage;
    @NonNull public final MaterialCardView cvCoupon;
    @NonNull public final ImageView ivNotiCoupon;
    @NonNull public final MaterialCardView cvHealthNews;
    @NonNull public final ImageView ivNotiHealthNews;
    @NonNull public final MaterialCardView cvGeneral;
    @NonNull public final ImageView ivNotiGeneral;
    @NonNull public final MaterialCardView cvPayment;
    @NonNull public final ImageView ivNotiPayment;

    /**
     * After the root and back arrow the parameters come in pairs, each card followed by its own
     * icon. Because the types repeat, swapping two cards or two icons still compiles and puts them
     * under the wrong category.
     */
    public FragmentNotificationCategoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBackArrow, @NonNull MaterialCardView cvAppointment, @NonNull ImageView ivNotiAppointment, @NonNull MaterialCardView cvPackage, @NonNull ImageView ivNotiPackage, @NonNull MaterialCardView cvCoupon, @NonNull ImageView ivNotiCoupon, @NonNull MaterialCardView cvHealthNews, @NonNull ImageView ivNotiHealthNews, @NonNull MaterialCardView cvGeneral, @NonNull ImageView ivNotiGeneral, @NonNull MaterialCardView cvPayment, @NonNull ImageView ivNotiPayment) {
        this.rootView = rootView;
        this.ivBackArrow = ivBackArrow;
        this.cvAppointment = cvAppointment;
        this.ivNotiAppointment = ivNotiAppointment;
        this.cvPackage = cvPackage;
        this.ivNotiPackage = ivNotiPackage;
        this.cvCoupon = cvCoupon;
        this.ivNotiCoupon = ivNotiCoupon;
        this.cvHealthNews = cvHealthNews;
        this.ivNotiHealthNews = ivNotiHealthNews;
        this.cvGeneral = cvGeneral;
        this.ivNotiGeneral = ivNotiGeneral;
        this.cvPayment = cvPayment;
        this.ivNotiPayment = ivNotiPayment;
    }

    @Override @NonNull public ConstraintLayout getRoot() { return rootView; }

    /**
     * Uses no parent and no attaching, so the caller places getRoot() itself.
     */
    @NonNull public static FragmentNotificationCategoryBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

    @NonNull public static FragmentNotificationCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent without attaching lets the inflater give the root layout params from it,
        // and the next line attaches it on request.
        View root = inflater.inflate(R.layout.fragment_notification_category, parent, false);
        // A true flag needs a non-null parent, since addView is called on it.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Each lookup is checked before the next runs, so only the first absent id is reported. For
     * example, with both cv_coupon and iv_noti_coupon gone, the message names cv_coupon.
     */
    @NonNull public static FragmentNotificationCategoryBinding bind(@NonNull View rootView) {
        // findChildViewById's result is typed by the variable, so a view of another class here
        // throws ClassCastException rather than the missing-view NullPointerException.
        ImageView ivBackArrow = ViewBindings.findChildViewById(rootView, R.id.iv_back_arrow);
        if (ivBackArrow == null) throw missing(rootView, R.id.iv_back_arrow);
        MaterialCardView cvAppointment = ViewBindings.findChildViewById(rootView, R.id.cv_appointment);
        if (cvAppointment == null) throw missing(rootView, R.id.cv_appointment);
        ImageView ivNotiAppointment = ViewBindings.findChildViewById(rootView, R.id.iv_noti_appointment);
        if (ivNotiAppointment == null) throw missing(rootView, R.id.iv_noti_appointment);
        MaterialCardView cvPackage = ViewBindings.findChildViewById(rootView, R.id.cv_package);
        if (cvPackage == null) throw missing(rootView, R.id.cv_package);
        ImageView ivNotiPackage = ViewBindings.findChildViewById(rootView, R.id.iv_noti_package);
        if (ivNotiPackage == null) throw missing(rootView, R.id.iv_noti_package);
        MaterialCardView cvCoupon = ViewBindings.findChildViewById(rootView, R.id.cv_coupon);
        if (cvCoupon == null) throw missing(rootView, R.id.cv_coupon);
        ImageView ivNotiCoupon = ViewBindings.findChildViewById(rootView, R.id.iv_noti_coupon);
        if (ivNotiCoupon == null) throw missing(rootView, R.id.iv_noti_coupon);
        MaterialCardView cvHealthNews = ViewBindings.findChildViewById(rootView, R.id.cv_health_news);
        if (cvHealthNews == null) throw missing(rootView, R.id.cv_health_news);
        ImageView ivNotiHealthNews = ViewBindings.findChildViewById(rootView, R.id.iv_noti_health_news);
        if (ivNotiHealthNews == null) throw missing(rootView, R.id.iv_noti_health_news);
        MaterialCardView cvGeneral = ViewBindings.findChildViewById(rootView, R.id.cv_general);
        if (cvGeneral == null) throw missing(rootView, R.id.cv_general);
        ImageView ivNotiGeneral = ViewBindings.findChildViewById(rootView, R.id.iv_noti_general);
        if (ivNotiGeneral == null) throw missing(rootView, R.id.iv_noti_general);
        MaterialCardView cvPayment = ViewBindings.findChildViewById(rootView, R.id.cv_payment);
        if (cvPayment == null) throw missing(rootView, R.id.cv_payment);
        ImageView ivNotiPayment = ViewBindings.findChildViewById(rootView, R.id.iv_noti_payment);
        if (ivNotiPayment == null) throw missing(rootView, R.id.iv_noti_payment);
        // The root must be a ConstraintLayout; another view type throws ClassCastException only
        // after all thirteen lookups have passed.
        return new FragmentNotificationCategoryBinding((ConstraintLayout) rootView, ivBackArrow, cvAppointment, ivNotiAppointment, cvPackage, ivNotiPackage, cvCoupon, ivNotiCoupon, cvHealthNews, ivNotiHealthNews, cvGeneral, ivNotiGeneral, cvPayment, ivNotiPayment);
    }

    /**
     * Returns rather than throws so each check can read throw missing(...). The stack trace is
     * filled when the exception is created, so its top frame is this method, not the failing check
     * in bind.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
