/*
 * Holds the item list and search options for a list dialog, with optional hint and text style.
 */
package app.listdialog

import java.util.ArrayList

data class DialogConfigs<Item>(
    @JvmField val list: ArrayList<Item>,
    @JvmField val canSearch: Boolean = false,
    /**
     * for searching (when [canSearch]=true)
     * */
    @JvmField val hint: String? = null,
    @JvmField val textStyle: Int = 0,
)
