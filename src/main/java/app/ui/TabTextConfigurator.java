/*
 * Tab labeller for a TabLayoutMediator that names each tab from a fixed array by its position.
 * Every variant runs the same two steps, a null check on tabNames and
 * tab.setText(tabNames[position]). The variant only changes the name reported by the check:
 * "$tabs" for 4 and 5, "$tabNameList" otherwise.
 */
package app.ui;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import dev.quatavel.heal.features.mypackage.MyPackageFragment;
import dev.quatavel.heal.features.mypackage.detail.ServiceDetailFragment;
import dev.quatavel.heal.features.belmedex.detail.BelmeDexServiceDetailFragment;

import kotlin.jvm.internal.Intrinsics;

public final class TabTextConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    /**
     * Picks a branch; any value outside 0 to 8 falls to the default, which behaves the same way.
     */
    public final int variant;

    /**
     * Labels indexed by tab position; the array needs at least as many entries as the mediator
     * creates tabs, for example indices 0, 1 and 2 for three tabs.
     */
    public final String[] tabNames;

    public TabTextConfigurator(String[] tabNameList, int index) {
        this.variant = index;
        this.tabNames = tabNameList;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {

        switch (variant) {
            case 0: {
                String[] tabNameList = this.tabNames;
                // The check runs here rather than in the constructor, so a null array is reported
                // only when the first tab is configured.
                Intrinsics.checkNotNullParameter(tabNameList, "$tabNameList");
                tab.setText(tabNameList[position]);
                return;
            }
            case 1: {
                String[] tabNameList2 = this.tabNames;
                Intrinsics.checkNotNullParameter(tabNameList2, "$tabNameList");
                tab.setText(tabNameList2[position]);
                return;
            }
            case 2: {
                String[] tabNameList3 = this.tabNames;
                Intrinsics.checkNotNullParameter(tabNameList3, "$tabNameList");
                tab.setText(tabNameList3[position]);
                return;
            }
            case 3: {
                String[] tabNameList4 = this.tabNames;
                Intrinsics.checkNotNullParameter(tabNameList4, "$tabNameList");
                tab.setText(tabNameList4[position]);
                return;
            }
            case 4: {
                String[] tabs = this.tabNames;
                // The message names $tabs here and in case 5, which is the only way these branches
                // differ from the rest.
                Intrinsics.checkNotNullParameter(tabs, "$tabs");
                tab.setText(tabs[position]);
                return;
            }
            case 5: {
                String[] tabs2 = this.tabNames;
                Intrinsics.checkNotNullParameter(tabs2, "$tabs");
                tab.setText(tabs2[position]);
                return;
            }
            case 6: {
                String[] tabNameList5 = this.tabNames;
                Intrinsics.checkNotNullParameter(tabNameList5, "$tabNameList");
                tab.setText(tabNameList5[position]);
                return;
            }
            case 7: {
                String[] tabNameList6 = this.tabNames;
                Intrinsics.checkNotNullParameter(tabNameList6, "$tabNameList");
                tab.setText(tabNameList6[position]);
                return;
            }
            case 8: {
                String[] tabNameList7 = this.tabNames;
                Intrinsics.checkNotNullParameter(tabNameList7, "$tabNameList");
                tab.setText(tabNameList7[position]);
                return;
            }
            default: {
                String[] tabNameList8 = this.tabNames;
                Intrinsics.checkNotNullParameter(tabNameList8, "$tabNameList");
                tab.setText(tabNameList8[position]);
                return;
            }
        }
    }
}
