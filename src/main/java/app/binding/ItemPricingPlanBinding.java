package app.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for item_pricing_plan, one plan of a chat channel: its radio button, the period and the
 * price. The subscription screen's PricingPlanInflater looks the views up and builds it.
 */
public final class ItemPricingPlanBinding implements ViewBinding {
    @NonNull public final CardView rootView;
    @NonNull public final RadioButton selectRadio;
    @NonNull public final TextView periodView;
    @NonNull public final TextView priceView;

    public ItemPricingPlanBinding(@NonNull CardView rootView, @NonNull RadioButton selectRadio,
            @NonNull TextView periodView, @NonNull TextView priceView) {
        this.rootView = rootView;
        this.selectRadio = selectRadio;
        this.periodView = periodView;
        this.priceView = priceView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
