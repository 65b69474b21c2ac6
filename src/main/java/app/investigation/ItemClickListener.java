/*
 * A click listener shared by both investigation adapters. Kind 0 treats owner as an
 * InvestigationItemAdapter and item as an Investigation. Any other kind treats them as a
 * LabResultAdapter and an InvestigationDetailData. Each kind passes the item to that adapter's
 * onItemClick.
 */
package app.investigation;

import android.view.View;

import base.BaseListAdapter;
import app.medical.Investigation;

import dev.quatavel.heal.domain.medicalrecord.model.InvestigationDetailData;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseListAdapter owner;
    public final Object item;

    /**
     * Callers must pair kind with a matching adapter and item. A mismatch fails with
     * ClassCastException on click, not at construction.
     */
    public ItemClickListener(BaseListAdapter bindingAdapter, Object item, int kind) {
        this.kind = kind;
        this.owner = bindingAdapter;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                InvestigationItemAdapter investigationItemAdapter = (InvestigationItemAdapter) this.owner;
                Investigation investigation = (Investigation) this.item;
                Intrinsics.checkNotNullParameter(investigationItemAdapter, "this$0");
                Intrinsics.checkNotNullParameter(investigation, "$item");
                investigationItemAdapter.onItemClick.invoke(investigation);
                return;
            }
            default: {
                LabResultAdapter labResultAdapter = (LabResultAdapter) this.owner;
                InvestigationDetailData investigationDetailData = (InvestigationDetailData) this.item;
                int i = LabResultAdapter.LabResultViewHolder.TYPE_RESULT;
                Intrinsics.checkNotNullParameter(labResultAdapter, "this$0");
                Intrinsics.checkNotNullParameter(investigationDetailData, "$item");
                // LabResultAdapter uses this path with kind 1 for its detail button.
                labResultAdapter.onItemClick.invoke(investigationDetailData);
                return;
            }
        }
    }
}
