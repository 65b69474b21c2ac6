/*
 * Adapter for loading-footer rows. Each Integer item gets one view inflated from
 * item_view_footer_loading and wrapped in a FooterLoadingBinding.
 */
package app.ui.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.databinding.FooterLoadingBinding;
import app.ui2.ViewExtensionsKt;

import com.punhlaing.healapp.R;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingFooterAdapter extends BaseListAdapter<Integer, LoadingFooterViewHolder> {

    @Override
    public final void onBindViewHolder(LoadingFooterViewHolder holder, int position) {
        // Only reads and unboxes the item at this position; nothing is written to the holder, so
        // the row keeps its layout as inflated.
        List<Integer> list = this.items;
        if (list != null) {
            list.get(position).intValue();
        }
    }

    @Override
    public final LoadingFooterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row view itself. The root must
        // be a RelativeLayout, or the cast below throws.
        View inflate = ViewExtensionsKt.getLayoutInflater(parent).inflate(R.layout.item_view_footer_loading, parent, false);
        Objects.requireNonNull(inflate, "rootView");
        FooterLoadingBinding bind = new FooterLoadingBinding((RelativeLayout) inflate, 0);
        return new LoadingFooterViewHolder(bind);
    }
}
