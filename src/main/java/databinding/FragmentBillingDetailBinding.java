/*
 * Inflates the billing-detail layout and binds its back button, four text fields, download text
 * and web view. Both inflate overloads lead to bind, which hands the root to the private
 * constructor. The constructor fetches each view through find, which throws with the missing ID's
 * name. find is static and package-visible, so other bindings in this package reuse it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.punhlaing.healapp.R;

/** Binding for fragment_billing_detail: the views its screen looks up. */
public final class FragmentBillingDetailBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final ImageButton ivBackArrow;
    @NonNull public final TextView tvHrn;
    @NonNull public final TextView tvBillNo;
    @NonNull public final TextView tvName;
    @NonNull public final TextView tvDate;
    @NonNull public final TextView tvDownload;
    @NonNull public final WebView webview;

    /**
     * Lookups run in field order, so when several views are missing the error names the first,
     * iv_back_arrow before tv_hrn and so on.
     */
    private FragmentBillingDetailBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.ivBackArrow = find(rootView, R.id.iv_back_arrow);
        this.tvHrn = find(rootView, R.id.tv_hrn);
        this.tvBillNo = find(rootView, R.id.tv_bill_no);
        this.tvName = find(rootView, R.id.tv_name);
        this.tvDate = find(rootView, R.id.tv_date);
        this.tvDownload = find(rootView, R.id.tv_download);
        this.webview = find(rootView, R.id.webview);
    }

    /**
     * T is inferred from the field being assigned. A view of another type under this ID therefore
     * fails with ClassCastException at that assignment, not inside find.
     */
    static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBillingDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBillingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater build the root's LayoutParams from its layout_
        // attributes. Passing false keeps the root detached; the next step adds it only when
        // attachToParent asks for it.
        View root = inflater.inflate(R.layout.fragment_billing_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBillingDetailBinding bind(@NonNull View view) {
        // The cast throws ClassCastException if the view handed in is not a LinearLayout.
        return new FragmentBillingDetailBinding((LinearLayout) view);
    }
}
