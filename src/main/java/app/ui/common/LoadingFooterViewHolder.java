/*
 * Holds one loading-footer row, using the binding's RelativeLayout root as the item view; bind
 * only unboxes the item and changes no view.
 */
package app.ui.common;

import android.widget.RelativeLayout;

import app.databinding.FooterLoadingBinding;
import base.BaseViewHolder;

public final class LoadingFooterViewHolder extends BaseViewHolder<Integer> {

    public LoadingFooterViewHolder(FooterLoadingBinding binding) {
        super((RelativeLayout) binding.root);
    }

    @Override
    public final void bind(Integer data) {
        data.intValue();
    }
}
