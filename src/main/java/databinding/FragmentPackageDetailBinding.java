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
import com.punhlaing.healapp.R;

/** Binding for fragment_package_detail under the names the home package detail uses. */
public final class FragmentPackageDetailBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final ImageButton backButton;
    @NonNull public final ProgressBar pbLoading;
    @NonNull public final ConstraintLayout clDetail;
    @NonNull public final Top layoutTop;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final MaterialButton btnGiveAsGift;
    @NonNull public final MaterialButton btnPurchase;

    /** The included layout_package_detail_top: its back button and remaining days. */
    public static final class Top {
        @NonNull public final ImageButton btnBack;
        @NonNull public final TextView tvRemainingDays;

        Top(@NonNull View root) {
            btnBack = ViewBindings.findChildViewById(root, R.id.btn_back);
            tvRemainingDays = ViewBindings.findChildViewById(root, R.id.tv_remaining_days);
        }
    }

    private FragmentPackageDetailBinding(@NonNull View root) {
        rootView = (ConstraintLayout) root;
        backButton = root.findViewById(R.id.ib_back);
        pbLoading = root.findViewById(R.id.pb_loading);
        clDetail = root.findViewById(R.id.cl_detail);
        layoutTop = new Top(root.findViewById(R.id.layout_top));
        recyclerView = root.findViewById(R.id.rv_package_info);
        btnGiveAsGift = root.findViewById(R.id.btn_give_as_gift);
        btnPurchase = root.findViewById(R.id.btn_purchase);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPackageDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return new FragmentPackageDetailBinding(inflater.inflate(R.layout.fragment_package_detail, null, false));
    }
}
