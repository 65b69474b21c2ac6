/*
 * Lists on-demand speciality cards over BaseListAdapter: DiffUtil matches rows by id and checks
 * them for change with equals, and each holder shows the item's name and photo and forwards taps
 * to the adapter's callback.
 */
package app.ondemand;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.DiffUtil;

import base.BaseListAdapter;
import base.BaseViewHolder;
import app.binding.ItemViewBinding;
import app.model.doctor.OnDemandSpDoctor2;
import app.state.ItemKeyDetails;
import app.ui2.ViewExtensionsKt;

import com.punhlaing.healapp.R;

import dev.quatavel.heal.appbase.extensions.ImageViewExtensionsKt;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Shows the on-demand specialities as cards, as SpecialistAdapter does for the general
 * practitioner. Tapping a card hands that row's item to the callback given here.
 */
public final class SpAdapter extends BaseListAdapter<OnDemandSpDoctor2, SpAdapter.ItemViewHolder> {

    public final Function1<OnDemandSpDoctor2, Unit> onItemClick;

    public SpAdapter(Function1<? super OnDemandSpDoctor2, Unit> onItemClick) {
        super(new DiffUtil.ItemCallback<OnDemandSpDoctor2>() {
            @Override
            public boolean areItemsTheSame(OnDemandSpDoctor2 oldItem, OnDemandSpDoctor2 newItem) {
                // Rows with the same id are treated as the same entry, so a change of name or
                // photo is an update of that row rather than a remove and insert.
                return oldItem.id == newItem.id;
            }

            @Override
            public boolean areContentsTheSame(OnDemandSpDoctor2 oldItem, OnDemandSpDoctor2 newItem) {
                return Objects.equals(oldItem, newItem);
            }
        });
        // The unchecked cast drops the wildcard so one function type can be stored and shared with
        // each holder.
        this.onItemClick = (Function1<OnDemandSpDoctor2, Unit>) onItemClick;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // The key is set before the base bind, so it already holds this position whenever bind
        // runs.
        holder.itemDetails.setKey(position);
        super.onBindViewHolder(holder, position);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ItemViewBinding.inflateSpeciality(ViewExtensionsKt.getLayoutInflater(parent), parent)
                .getMaterialCardRoot();
        return new ItemViewHolder(view, onItemClick);
    }

    public static final class ItemViewHolder extends BaseViewHolder<OnDemandSpDoctor2> {
        public final ItemViewBinding binding;
        public final Function1<OnDemandSpDoctor2, Unit> onClick;

        /** Keyed by the adapter position on each bind. */
        public final ItemKeyDetails itemDetails = new ItemKeyDetails(0);

        public ItemViewHolder(View itemView, Function1<OnDemandSpDoctor2, Unit> onClick) {
            super(itemView);
            this.onClick = onClick;
            binding = ItemViewBinding.bindSpeciality(itemView);
        }

        @Override
        public void bind(OnDemandSpDoctor2 item) {
            binding.label.setText(item.name);
            // Shows the item's photo, with ic_gp as the fallback drawable.
            ImageViewExtensionsKt.loadImageWithFallback((ImageView) binding.indicator, item.photo, R.drawable.ic_gp);
            // The listener is replaced on every bind, so a recycled holder's tap reports its
            // current item, not an earlier one.
            binding.getMaterialCardRoot().setOnClickListener(v -> onClick.invoke(item));
        }
    }
}
