/*
 * Inflates one payment-method row from item_remote_payment_method: a CardView root with an icon, a
 * radio button and a name. inflate inflates against the given parent for layout params and adds
 * the row to that parent only when its flag is set. It then looks up the three children in order
 * and throws a NullPointerException naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.punhlaing.healapp.R;

public final class PaymentMethodItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final ImageView payIcon;

    @NonNull
    public final RadioButton selectRadio;

    @NonNull
    public final TextView nameView;

    public PaymentMethodItemBinding(
            @NonNull CardView rootView,
            @NonNull ImageView payIcon,
            @NonNull RadioButton selectRadio,
            @NonNull TextView nameView
    ) {
        this.rootView = rootView;
        this.payIcon = payIcon;
        this.selectRadio = selectRadio;
        this.nameView = nameView;
    }

    @NonNull
    public static PaymentMethodItemBinding inflate(
            @NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean animation
    ) {
        // Passing viewGroup with attachToRoot false lets the root take the parent's layout params
        // without being added yet.
        View view = layoutInflater.inflate(R.layout.item_remote_payment_method, viewGroup, false);
        // When the flag is true, the row is added to viewGroup at once, so viewGroup must be
        // non-null in that case. Callers that attach rows themselves pass false.
        if (animation) {
            viewGroup.addView(view);
        }
        // The cast runs before any lookup, so a root that is not a CardView fails with
        // ClassCastException even when every child exists.
        CardView rootView = (CardView) view;
        int id = R.id.iv_pay;
        ImageView payIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (payIcon != null) {
            id = R.id.rb_pay;
            RadioButton selectRadio = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (selectRadio != null) {
                id = R.id.tv_name;
                TextView nameView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (nameView != null) {
                    return new PaymentMethodItemBinding(rootView, payIcon, selectRadio, nameView);
                }
            }
        }
        // For example, if rb_pay is missing, id still holds R.id.rb_pay, and the message ends in
        // id/rb_pay.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
