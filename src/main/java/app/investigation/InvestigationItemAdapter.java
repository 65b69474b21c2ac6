/*
 * A list adapter for investigation summaries. Each row shows the service name and a status colored
 * by whether it reads "Ready". Tapping the card passes the Investigation to the onItemClick
 * function given at construction. Rows are diffed by full equality, and each holder attaches a
 * fresh click listener to its card on every bind.
 */
package app.investigation;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseListAdapter;
import base.BaseViewHolder;
import app.binding.ListItemStatusBinding;
import app.medical.Investigation;
import app.ui2.ViewExtensionsKt;

import com.google.android.material.card.MaterialCardView;
import com.punhlaing.healapp.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class InvestigationItemAdapter extends BaseListAdapter {
    /**
     * Called through ItemClickListener with kind 0 when a row's card is tapped.
     */
    public final Function1<Investigation, Unit> onItemClick;

    public final class ItemViewHolder extends BaseViewHolder {
        public final ListItemStatusBinding binding;

        public ItemViewHolder(View view) {
            super(view);
            this.binding = ListItemStatusBinding.bind(view);
        }

        @Override // app.base.BaseViewHolder
        public final void bind(Object obj) {
            Investigation investigation = (Investigation) obj;
            Intrinsics.checkNotNullParameter(investigation, "item");
            Context context;
            int i;
            // Only the exact, case-sensitive status "Ready" gets colorGreen. Any other value,
            // including null, gets colorSecondary.
            if (Intrinsics.areEqual(investigation.status, "Ready")) {
                context = this.itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
                i = R.color.colorGreen;
            } else {
                context = this.itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
                i = R.color.colorSecondary;
            }
            // The color is resolved from the item view's context on each bind, so it follows that
            // context's resources.
            int color = ContextCompat.getColor(context, i);
            this.binding.status.setTextColor(color);
            this.binding.name.setText(investigation.serviceName);
            this.binding.status.setText(investigation.status);
            View view = this.binding.getCardRoot();
            // A new listener per bind captures the current item, so a recycled holder never
            // reports the row it showed before.
            view.setOnClickListener(new ItemClickListener(InvestigationItemAdapter.this, investigation, 0));
        }
    }

    public InvestigationItemAdapter(Function1<? super Investigation, Unit> function1) {
        // Both callbacks use equals, so an item whose fields changed counts as a different item.
        // DiffUtil then removes and reinserts it instead of updating it in place.
        super(new DiffUtil.ItemCallback() {
            @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
            public final boolean areItemsTheSame(Object oldItem, Object newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual((Investigation) oldItem, (Investigation) newItem);
            }

            @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
            public final boolean areContentsTheSame(Object oldItem, Object newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual((Investigation) oldItem, (Investigation) newItem);
            }
        });
        this.onItemClick = (Function1<Investigation, Unit>) function1;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflates item_investigation without attaching it, since RecyclerView adds the view
        // itself. The card root becomes the holder's itemView, and ItemViewHolder binds it again.
        MaterialCardView view = ListItemStatusBinding.bind(ViewExtensionsKt.getLayoutInflater(viewGroup).inflate(R.layout.item_investigation, viewGroup, false)).getCardRoot();
        Intrinsics.checkNotNullExpressionValue(view, "inflate(inflater, parent, false).root");
        return new ItemViewHolder(view);
    }
}
