/*
 * Click handler set on each pharmacy card: it holds the adapter, the order the card was bound to
 * and a holder-type tag, and on a tap passes that order to the adapter's onItemClick. The tag
 * selects a switch case, but every case makes the same call, so all three card kinds react alike.
 */
package pharmacy.list;

import android.view.View;

import dev.quatavel.heal.domain.pharmacy.model.Pharmacy;

public final class PharmacyClickListener implements View.OnClickListener {
    public final int holderType;
    public final PharmacyAdapter adapter;
    public final Pharmacy item;

    public PharmacyClickListener(PharmacyAdapter adapter, Pharmacy item, int holderType) {
        this.holderType = holderType;
        this.adapter = adapter;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.holderType) {
            case 0:
                PharmacyAdapter owner = this.adapter;
                Pharmacy item = this.item;
                owner.onItemClick.invoke(item);
                return;
            case 1:
                PharmacyAdapter owner2 = this.adapter;
                Pharmacy item2 = this.item;
                owner2.onItemClick.invoke(item2);
                return;
            default:
                PharmacyAdapter owner3 = this.adapter;
                Pharmacy item3 = this.item;
                owner3.onItemClick.invoke(item3);
                return;
        }
    }
}
