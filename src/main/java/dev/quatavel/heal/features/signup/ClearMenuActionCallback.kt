/*
 * Suppresses the action menu, such as the text-selection toolbar. Create and prepare empty both
 * the mode's menu and the given menu. Returning false from onCreateActionMode makes Android abort
 * the action mode, so no items appear.
 */
package dev.quatavel.heal.features.signup

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

class ClearMenuActionCallback : ActionMode.Callback {
    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        mode?.menu?.clear()

        menu?.clear()

        return false
    }

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        mode?.menu?.clear()

        menu?.clear()

        return false
    }

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        return false
    }

    override fun onDestroyActionMode(mode: ActionMode?) {}
}
