/*
 * Inflates the lab result detail layout with no parent and resolves its back button, result texts,
 * remark card and web view in the private constructor. Each lookup is delegated to
 * FragmentPharmacyDeliveryBinding.find, so how an absent or mistyped view is handled is set there,
 * not here.
 */
package com.punhlaing.healapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.punhlaing.healapp.R;

/**
 * Binding for fragment_lab_result_detail: one lab result (test, result, reference range, unit) and
 * its remark card.
 */
public final class FragmentLabResultDetailBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final ImageButton ibBackArrow;
    @NonNull public final TextView tvTestName;
    @NonNull public final TextView tvResult;
    @NonNull public final TextView tvRef;
    @NonNull public final TextView tvUnit;
    @NonNull public final MaterialCardView cardRemark;
    @NonNull public final WebView webView;

    private FragmentLabResultDetailBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        // The lookups run in field order, one per field.
        this.ibBackArrow = FragmentPharmacyDeliveryBinding.find(rootView, R.id.ib_back_arrow);
        this.tvTestName = FragmentPharmacyDeliveryBinding.find(rootView, R.id.tv_test_name);
        this.tvResult = FragmentPharmacyDeliveryBinding.find(rootView, R.id.tv_result);
        this.tvRef = FragmentPharmacyDeliveryBinding.find(rootView, R.id.tv_ref);
        this.tvUnit = FragmentPharmacyDeliveryBinding.find(rootView, R.id.tv_unit);
        this.cardRemark = FragmentPharmacyDeliveryBinding.find(rootView, R.id.card_remark);
        this.webView = FragmentPharmacyDeliveryBinding.find(rootView, R.id.web_view);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLabResultDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root is attached nowhere; it must be a ConstraintLayout or the cast
        // throws.
        return new FragmentLabResultDetailBinding((ConstraintLayout) inflater.inflate(R.layout.fragment_lab_result_detail, null, false));
    }
}
