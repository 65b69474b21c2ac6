package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.punhlaing.healapp.R;

/** Binding for item_payment_type, one payment type row of the on-demand payment step. */
public final class PaymentTypeItemBinding implements ViewBinding {
    @NonNull public final View rootView;
    @NonNull public final TextView tvName;

    private PaymentTypeItemBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.tvName = rootView.findViewById(R.id.tv_name);
    }

    @NonNull
    public static PaymentTypeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_payment_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new PaymentTypeItemBinding(root);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
