package dev.quatavel.heal.listdialog;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import app.core.d_2;

import app.listdialog.DialogConfigs;

import app.callback3.a_2;
import app.callback3.p_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Entry point for the searchable list dialog and a variant that supplies a default cancel
 * callback.
 */
public final class ListDialogs {
    public static final <Item> void showSearchListDialog(
            FragmentManager supportFragmentManager,
            DialogConfigs<Item> config,
            a_2<d_2> onCancel,
            p_2<? super Integer, ? super Item, d_2> onSelected) {

        Intrinsics.checkNotNullParameter(onCancel, "onCancel");

        // An empty list returns before any fragment is created, so no dialog appears and neither
        // callback ever runs.
        if (config.list.isEmpty()) return;

        Bundle args = new Bundle();
        args.putSerializable("list", config.list);
        args.putBoolean("search", config.canSearch);
        String str = config.hint;
        // The "hint" key is written only when a hint is set; otherwise the bundle has no such key.
        if (str != null) args.putString("hint", str);
        args.putInt("style", config.textStyle);

        // Both callbacks go into the fragment's constructor, not into the argument bundle.
        SearchListDialogFragment<Item> fragment = new SearchListDialogFragment<>(onSelected, onCancel);
        fragment.s0(args);
        fragment.D0(supportFragmentManager, "Search List Dialog");
    }

    // Shows the dialog with the default no-op cancel callback.
    public static void showSearchListDialogWithoutCancel(FragmentManager fragmentManager, DialogConfigs config, p_2 onSelected) {
        showSearchListDialog(fragmentManager, config, SearchListDialogFragmentKt$showSearchListDialog$1.INSTANCE, onSelected);
    }
}
