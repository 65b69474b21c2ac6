/*
 * Inflates item_plan_of_care rows, wraps each in a SybeTroViewHolder, and shows the item's sybeTro
 * string rendered from HTML.
 */
package sybetro;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.DiffUtil;

import base.BaseListAdapter;
import base.BaseViewHolder;

import app.binding.SybeTroBinding;
import app.medical.SybeTro;
import app.ui2.ViewExtensionsKt;

import com.punhlaing.healapp.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * List adapter for plan-of-care rows. Bound items must be SybeTro instances.
 */
public final class SybeTroAdapter extends BaseListAdapter {
    public SybeTroAdapter() {
        // Both checks use full equality, so an edited item never matches its old row. It is
        // removed and inserted rather than rebound in place.
        super(new DiffUtil.ItemCallback() {
            @Override 
            public final boolean areItemsTheSame(Object oldItem, Object newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual((SybeTro) oldItem, (SybeTro) newItem);
            }

            @Override 
            public final boolean areContentsTheSame(Object oldItem, Object newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual((SybeTro) oldItem, (SybeTro) newItem);
            }
        });
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater layoutInflater = ViewExtensionsKt.getLayoutInflater(parent);
        View inflate = layoutInflater.inflate(R.layout.item_plan_of_care, parent, false);
        // Bound here only to reach the root layout. The view holder binds the same view again to
        // keep its own binding.
        ConstraintLayout layout = SybeTroBinding.bind(inflate).getRootLayout();
        Intrinsics.checkNotNullExpressionValue(layout, "inflate(inflater, parent, false).root");
        return new SybeTroViewHolder(layout);
    }

    /**
     * bind casts its argument to SybeTro and throws ClassCastException for any other type.
     */
    public static final class SybeTroViewHolder extends BaseViewHolder {
        public final SybeTroBinding binding;

        public SybeTroViewHolder(View view) {
            super(view);
            // The binding is created once per holder and reused for every item bound to it.
            this.binding = SybeTroBinding.bind(view);
        }

        @Override // adapterbase.BaseViewHolder
        public final void bind(Object item) {
            Intrinsics.checkNotNullParameter(item, "item");
            SybeTro sybeTro = (SybeTro) item;
            // Flag 0 is HtmlCompat's legacy mode, so markup in the text is rendered rather than
            // shown as tags.
            this.binding.sybeTroView.setText(HtmlCompat.fromHtml(sybeTro.sybeTro, 0));
        }
    }
}
