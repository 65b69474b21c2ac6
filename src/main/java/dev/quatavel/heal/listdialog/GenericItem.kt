/*
 * Contract for list entries that are serializable and supply a display label.
 */
package dev.quatavel.heal.listdialog

import java.io.Serializable

interface GenericItem : Serializable {
    fun getLabel(): String
}
