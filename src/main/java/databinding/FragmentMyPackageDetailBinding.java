/*
 * Inflates the package-detail layout and binds its views: the back and QR buttons, loading bar and
 * detail column; the included package header; the description card and texts; and the info list,
 * button bar and activate button. Both inflate overloads lead to bind, which looks up each view in
 * turn and builds the binding only when all of them are found. The included header is wrapped by
 * PackageItemBinding.bind and stored as a nested binding rather than a raw view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.PackageItemBinding;
import com.punhlaing.healapp.R;

/** Binding for fragment_my_package_detail: a bought package with its services, QR and activation. */
public final class FragmentMyPackageDetailBinding implements ViewBinding {
    /**
     * Private, unlike the view fields, so the root is reachable only through getRoot.
     */
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final ImageButton ibBack;
    @NonNull public final ImageButton ibMyPackageQr;
    @NonNull public final ProgressBar pbLoading;
    @NonNull public final LinearLayout clDetail;
    @NonNull public final PackageItemBinding layoutTop;
    @NonNull public final CardView cardDescription;
    @NonNull public final TextView tvDescription;
    @NonNull public final TextView tvTnc;
    @NonNull public final RecyclerView rvPackageInfo;
    @NonNull public final LinearLayout llButtons;
    @NonNull public final Button btnActivate;

    public FragmentMyPackageDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton ibBack, @NonNull ImageButton ibMyPackageQr, @NonNull ProgressBar pbLoading, @NonNull LinearLayout clDetail, @NonNull PackageItemBinding layoutTop, @NonNull CardView cardDescription, @NonNull TextView tvDescription, @NonNull TextView tvTnc, @NonNull RecyclerView rvPackageInfo, @NonNull LinearLayout llButtons, @NonNull Button btnActivate) {
        this.rootView = rootView;
        this.ibBack = ibBack;
        this.ibMyPackageQr = ibMyPackageQr;
        this.pbLoading = pbLoading;
        this.clDetail = clDetail;
        this.layoutTop = layoutTop;
        this.cardDescription = cardDescription;
        this.tvDescription = tvDescription;
        this.tvTnc = tvTnc;
        this.rvPackageInfo = rvPackageInfo;
        this.llButtons = llButtons;
        this.btnActivate = btnActivate;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyPackageDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyPackageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can make the root's LayoutParams from its
        // layout_ attributes. attachToRoot false keeps the root detached until the next check adds
        // it.
        View root = inflater.inflate(R.layout.fragment_my_package_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyPackageDetailBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up. When a lookup fails, the block is left with this
        // still naming the failing view, so the error reports the first missing one.
        int id;
        // Success falls through to the return at the block's end. Only break missingId reaches the
        // throw below, so the throw never runs once every view has been found.
        missingId: {
            id = R.id.ib_back;
            ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
            if (ibBack == null) {
                break missingId;
            }
            id = R.id.ib_my_package_qr;
            ImageButton ibMyPackageQr = ViewBindings.findChildViewById(rootView, id);
            if (ibMyPackageQr == null) {
                break missingId;
            }
            id = R.id.pb_loading;
            ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbLoading == null) {
                break missingId;
            }
            id = R.id.cl_detail;
            LinearLayout clDetail = ViewBindings.findChildViewById(rootView, id);
            if (clDetail == null) {
                break missingId;
            }
            id = R.id.layout_top;
            // Looked up as a plain View because it is the root of an included layout, which
            // PackageItemBinding.bind then wraps.
            View layoutTopView = ViewBindings.findChildViewById(rootView, id);
            if (layoutTopView == null) {
                break missingId;
            }
            // Any exception thrown by PackageItemBinding.bind leaves this method directly, not
            // through the missingId path, so its message is not the one built below.
            PackageItemBinding layoutTop = PackageItemBinding.bind(layoutTopView);
            id = R.id.card_description;
            CardView cardDescription = ViewBindings.findChildViewById(rootView, id);
            if (cardDescription == null) {
                break missingId;
            }
            id = R.id.tv_description;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }
            id = R.id.tv_tnc;
            TextView tvTnc = ViewBindings.findChildViewById(rootView, id);
            if (tvTnc == null) {
                break missingId;
            }
            id = R.id.rv_package_info;
            RecyclerView rvPackageInfo = ViewBindings.findChildViewById(rootView, id);
            if (rvPackageInfo == null) {
                break missingId;
            }
            id = R.id.ll_buttons;
            LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
            if (llButtons == null) {
                break missingId;
            }
            id = R.id.btn_activate;
            Button btnActivate = ViewBindings.findChildViewById(rootView, id);
            if (btnActivate == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the given root is not a ConstraintLayout, even
            // after every child view was found.
            return new FragmentMyPackageDetailBinding((ConstraintLayout) rootView, ibBack, ibMyPackageQr, pbLoading, clDetail, layoutTop, cardDescription, tvDescription, tvTnc, rvPackageInfo, llButtons, btnActivate);
        }
        // Example: if ib_back and ib_my_package_qr are found but pb_loading is absent, id was last
        // set to R.id.pb_loading, so the message ends with that view's resource name. Later views
        // are never searched.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
