/*
 * View holder typed for DirectPay items; its protected constructor lets only code in this package
 * create one.
 */
package app.ui.familymembers;

import base.BaseViewHolder;

import appointment.DirectPay;

public final class EmptyItemHolder extends BaseViewHolder<DirectPay> {
    @Override
    public final void bind(DirectPay item) {
        throw null;
    }

    protected EmptyItemHolder() {
        super(null);
    }
}
