/*
 * Entry point for showing a searchable list dialog. It packs a DialogConfigs into a Bundle, builds
 * a SearchListDialogFragment with the selection and cancel callbacks, and shows it on the given
 * FragmentManager under the tag "Search List Dialog". The no-cancel variant supplies a default
 * cancel action and then follows the same path.
 */
package dev.quatavel.heal.listdialog;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import kotlin.Unit;

import app.listdialog.DialogConfigs;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class ListDialogs {
    public static final <Item> void showSearchListDialog(
            FragmentManager supportFragmentManager,
            DialogConfigs<Item> config,
            Function0<Unit> onCancel,
            Function2<? super Integer, ? super Item, Unit> onSelected) {

        Intrinsics.checkNotNullParameter(onCancel, "onCancel");

        // With an empty list the method returns before any fragment is created, so no dialog
        // appears and neither callback runs. config and its list must be non-null, because isEmpty
        // is called directly.
        if (config.list.isEmpty()) return;

        Bundle args = new Bundle();
        args.putSerializable("list", config.list);
        args.putBoolean("search", config.canSearch);
        String hint = config.hint;
        // The "hint" key is put only when a hint exists, so with a null hint the fragment finds no
        // "hint" entry in its arguments.
        if (hint != null) args.putString("hint", hint);
        args.putInt("style", config.textStyle);

        // The callbacks go to the fragment's constructor rather than the Bundle, which holds only
        // the list, search flag, hint and style.
        SearchListDialogFragment<Item> fragment = new SearchListDialogFragment<>(onSelected, onCancel);
        fragment.setArguments(args);
        fragment.show(supportFragmentManager, "Search List Dialog");
    }

    // Shows the dialog with the default no-op cancel callback.
    public static void showSearchListDialogWithoutCancel(FragmentManager fragmentManager, DialogConfigs config, Function2 onSelected) {
        showSearchListDialog(fragmentManager, config, ShowSearchListDialogAction.INSTANCE, onSelected);
    }
}
