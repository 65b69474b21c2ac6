package app.listdialog

import java.util.ArrayList

/**
 * Settings for a list dialog; only the list has no default.
 */
data class DialogConfigs<Item>(
    val list: ArrayList<Item>,
    val canSearch: Boolean = false,
    /**
     * for searching (when [canSearch]=true)
     * */
    val hint: String? = null,
    val textStyle: Int = 0,
)
