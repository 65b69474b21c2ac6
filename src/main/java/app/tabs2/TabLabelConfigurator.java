package app.tabs2;

import com.google.android.material.tabs.TabLayout;

import dev.quatavel.heal.features.home.mycoupon.list.MyCouponFragment;
import dev.quatavel.heal.features.belmedex.PackageFragment;

import app.model.Category2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TabLabelConfigurator implements com.google.android.material.tabs.c.b_2 {
    // 0: labels are plain text, otherwise labels come from categories
    public final int type;
    public final List items;

    @Override
    public final void a(TabLayout.f_2 tab, int position) {
        int i = this.type;
        List list = this.items;
        switch (i) {
            case 0:
            int i2 = MyCouponFragment.DEFAULT_TAB_INDEX;
            Intrinsics.checkNotNullParameter(list, "$tabLabels");
            tab.a((CharSequence) list.get(position));
            return;
            default:
            int i3 = PackageFragment.DEFAULT_TAB_INDEX;
            Intrinsics.checkNotNullParameter(list, "$categories");

            tab.a(((Category2) list.get(position)).name);
            return;
                }
    }

    public TabLabelConfigurator(List list, int i) {
        this.type = i;
        this.items = list;
    }
}
