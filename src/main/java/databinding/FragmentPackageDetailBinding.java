/*
 * Builds the package detail screen's binding by inflating fragment_package_detail and resolving
 * every view once, in the private constructor. Views from the included top section are grouped in
 * the nested Top holder, which searches only inside the include's root, so the same id used
 * elsewhere on the screen cannot be matched by mistake. Several fields have names that differ from
 * their layout ids, such as backButton for ib_back and recyclerView for rv_package_info, so check
 * the id in the constructor before editing the layout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.punhlaing.healapp.R;

/** Binding for fragment_package_detail under the names the home package detail uses. */
public final class FragmentPackageDetailBinding implements ViewBinding {
    /**
     * Private, unlike the other fields; the root is reached only through getRoot, which returns it
     * typed as ConstraintLayout.
     */
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final ImageButton backButton;
    @NonNull public final ProgressBar pbLoading;
    @NonNull public final ConstraintLayout clDetail;
    @NonNull public final Top layoutTop;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final MaterialButton btnGiveAsGift;
    @NonNull public final MaterialButton btnPurchase;
    @NonNull public final MaterialCardView cardDescription;
    @NonNull public final TextView descriptionText;
    @NonNull public final TextView tvTnc;

    /** The included layout_package_detail_top: its back button, remaining days and the package's card (PackageDetailObserver). */
    public static final class Top {
        @NonNull public final ImageButton btnBack;
        @NonNull public final TextView tvRemainingDays;
        @NonNull public final ShapeableImageView ivPackage;
        @NonNull public final TextView packageNameText;
        @NonNull public final TextView tvPackageId;
        @NonNull public final TextView tvFlag;
        @NonNull public final TextView tvMale;
        @NonNull public final TextView tvFemale;
        @NonNull public final TextView subTitleText;
        @NonNull public final TextView tvAmount;
        @NonNull public final TextView tvDiscountAmount;
        @NonNull public final TextView tvDiscountPercentage;

        /**
         * root is the include's top view. ViewBindings.findChildViewById searches root's children
         * and their descendants, and returns null when root is not a ViewGroup or the id is
         * absent, so a missing include leaves all these fields null.
         */
        Top(@NonNull View root) {
            btnBack = ViewBindings.findChildViewById(root, R.id.btn_back);
            tvRemainingDays = ViewBindings.findChildViewById(root, R.id.tv_remaining_days);
            ivPackage = ViewBindings.findChildViewById(root, R.id.iv_package);
            // The field name and id differ here and for subTitleText: packageNameText reads
            // tv_package_name, and subTitleText reads tv_sub_title.
            packageNameText = ViewBindings.findChildViewById(root, R.id.tv_package_name);
            tvPackageId = ViewBindings.findChildViewById(root, R.id.tv_package_id);
            tvFlag = ViewBindings.findChildViewById(root, R.id.tv_flag);
            tvMale = ViewBindings.findChildViewById(root, R.id.tv_male);
            tvFemale = ViewBindings.findChildViewById(root, R.id.tv_female);
            subTitleText = ViewBindings.findChildViewById(root, R.id.tv_sub_title);
            tvAmount = ViewBindings.findChildViewById(root, R.id.tv_amount);
            tvDiscountAmount = ViewBindings.findChildViewById(root, R.id.tv_discount_amount);
            tvDiscountPercentage = ViewBindings.findChildViewById(root, R.id.tv_discount_percentage);
        }
    }

    private FragmentPackageDetailBinding(@NonNull View root) {
        rootView = (ConstraintLayout) root;
        // The screen-level back control is ib_back, separate from Top.btnBack (btn_back) inside
        // the include.
        backButton = root.findViewById(R.id.ib_back);
        pbLoading = root.findViewById(R.id.pb_loading);
        clDetail = root.findViewById(R.id.cl_detail);
        // Finds the include by its include id, then hands that view to Top so the inner lookups
        // stay inside it.
        layoutTop = new Top(root.findViewById(R.id.layout_top));
        recyclerView = root.findViewById(R.id.rv_package_info);
        btnGiveAsGift = root.findViewById(R.id.btn_give_as_gift);
        btnPurchase = root.findViewById(R.id.btn_purchase);
        cardDescription = root.findViewById(R.id.card_description);
        descriptionText = root.findViewById(R.id.tv_description);
        tvTnc = root.findViewById(R.id.tv_tnc);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPackageDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent; the constructor casts the root to ConstraintLayout and throws
        // ClassCastException if it is any other type.
        return new FragmentPackageDetailBinding(inflater.inflate(R.layout.fragment_package_detail, null, false));
    }
}
