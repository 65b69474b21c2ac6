/*
 * Tab configuration strategy that labels each tab from a list by its position. The type code picks
 * how an element is read. The list is raw, so each mode casts elements to its expected type, and a
 * mismatched list throws ClassCastException when tabs are configured.
 */
package app.tabs2;

import com.google.android.material.tabs.TabLayout;

import dev.quatavel.heal.features.home.mycoupon.list.MyCouponFragment;
import dev.quatavel.heal.features.belmedex.PackageFragment;

import app.model.Category2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TabLabelConfigurator implements com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy {
    // 0: labels are plain text, otherwise labels come from categories
    public final int type;
    public final List items;

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        int i = this.type;
        List list = this.items;
        switch (i) {
            case 0:
            Intrinsics.checkNotNullParameter(list, "$tabLabels");
            // Each element must be a CharSequence, such as a String, and position must be a valid
            // index into the list.
            tab.setText((CharSequence) list.get(position));
            return;
            default:
            int i3 = PackageFragment.Companion.getDEFAULT_INDEX();
            Intrinsics.checkNotNullParameter(list, "$categories");

            // Each element must be a Category2, and its name field becomes the tab text.
            tab.setText(((Category2) list.get(position)).name);
            return;
                }
    }

    public TabLabelConfigurator(List list, int i) {
        this.type = i;
        this.items = list;
    }
}
