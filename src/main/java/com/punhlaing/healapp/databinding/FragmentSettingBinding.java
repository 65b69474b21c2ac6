/*
 * Binds the settings screen: back arrow, language and biometric rows, user guide, QR download,
 * version rows and logout. Both inflate overloads delegate to bind, which looks up each of the
 * nine views by id and checks it. Only then does bind pass them to the public constructor, which
 * just stores them. A missing view stops binding with a NullPointerException that names its id.
 */
package com.punhlaing.healapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.punhlaing.healapp.R;

/** View binding for fragment_setting.xml, written the way the ViewBinding generator writes it. */
public final class FragmentSettingBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final ImageView ivBackArrow;
    @NonNull public final LinearLayout llChooseLanguage;
    @NonNull public final LinearLayout llBiometric;
    @NonNull public final TextView tvUserGuide;
    @NonNull public final TextView tvUserQrAppDownload;
    @NonNull public final LinearLayout llVersion;
    @NonNull public final TextView tvUpdateVersion;
    @NonNull public final TextView tvVersionCode;
    @NonNull public final TextView tvLogout;

    /**
     * Does no lookups or checks of its own; callers that skip bind must supply every view
     * themselves.
     */
    public FragmentSettingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBackArrow, @NonNull LinearLayout llChooseLanguage, @NonNull LinearLayout llBiometric, @NonNull TextView tvUserGuide, @NonNull TextView tvUserQrAppDownload, @NonNull LinearLayout llVersion, @NonNull TextView tvUpdateVersion, @NonNull TextView tvVersionCode, @NonNull TextView tvLogout) {
        this.rootView = rootView;
        this.ivBackArrow = ivBackArrow;
        this.llChooseLanguage = llChooseLanguage;
        this.llBiometric = llBiometric;
        this.tvUserGuide = tvUserGuide;
        this.tvUserQrAppDownload = tvUserQrAppDownload;
        this.llVersion = llVersion;
        this.tvUpdateVersion = tvUpdateVersion;
        this.tvVersionCode = tvVersionCode;
        this.tvLogout = tvLogout;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast.
     */
    @Override @NonNull public ConstraintLayout getRoot() { return rootView; }

    /**
     * Inflates with no parent and no attach; the caller places the view.
     */
    @NonNull public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

    /**
     * The parent supplies layout params only, since the inflater is always told not to attach.
     */
    @NonNull public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_setting, parent, false);
        // Attaching happens here, after inflation, and needs a non-null parent whenever
        // attachToParent is true.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Checks the ids one at a time in declaration order and throws on the first one missing. For
     * example, with both ll_biometric and tv_logout absent, the message names only ll_biometric.
     */
    @NonNull public static FragmentSettingBinding bind(@NonNull View rootView) {
        ImageView ivBackArrow = ViewBindings.findChildViewById(rootView, R.id.iv_back_arrow);
        if (ivBackArrow == null) throw missing(rootView, R.id.iv_back_arrow);
        LinearLayout llChooseLanguage = ViewBindings.findChildViewById(rootView, R.id.ll_choose_language);
        if (llChooseLanguage == null) throw missing(rootView, R.id.ll_choose_language);
        LinearLayout llBiometric = ViewBindings.findChildViewById(rootView, R.id.ll_biometric);
        if (llBiometric == null) throw missing(rootView, R.id.ll_biometric);
        TextView tvUserGuide = ViewBindings.findChildViewById(rootView, R.id.tv_user_guide);
        if (tvUserGuide == null) throw missing(rootView, R.id.tv_user_guide);
        TextView tvUserQrAppDownload = ViewBindings.findChildViewById(rootView, R.id.tv_user_qr_app_download);
        if (tvUserQrAppDownload == null) throw missing(rootView, R.id.tv_user_qr_app_download);
        LinearLayout llVersion = ViewBindings.findChildViewById(rootView, R.id.ll_version);
        if (llVersion == null) throw missing(rootView, R.id.ll_version);
        TextView tvUpdateVersion = ViewBindings.findChildViewById(rootView, R.id.tv_update_version);
        if (tvUpdateVersion == null) throw missing(rootView, R.id.tv_update_version);
        TextView tvVersionCode = ViewBindings.findChildViewById(rootView, R.id.tv_version_code);
        if (tvVersionCode == null) throw missing(rootView, R.id.tv_version_code);
        TextView tvLogout = ViewBindings.findChildViewById(rootView, R.id.tv_logout);
        if (tvLogout == null) throw missing(rootView, R.id.tv_logout);
        // The root must be a ConstraintLayout, otherwise a ClassCastException is thrown here.
        return new FragmentSettingBinding((ConstraintLayout) rootView, ivBackArrow, llChooseLanguage, llBiometric, tvUserGuide, tvUserQrAppDownload, llVersion, tvUpdateVersion, tvVersionCode, tvLogout);
    }

    /**
     * Returns rather than throws, so each check reads "throw missing(...)". The message uses the
     * id's full resource name.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
