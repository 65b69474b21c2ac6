/*
 * Holds one list entry as a name and its position. Two entries are equal only when both name and
 * index match. It is Serializable so it can be stored in a Bundle.
 */
package dev.quatavel.heal.features.dialog

import java.io.Serializable

class Item(val name: String, val index: Int) : Serializable {
    override fun toString(): String = "Item(name=$name, index=$index, itemType=null)"
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Item) return false

        if (name != other.name) return false
        if (index != other.index) return false

        return true
    }

    /**
     * The hash folds name and then index with a multiplier of 31, then multiplies by 31 once more.
     * For example, name hash h and index 2 give 31*(31*h+2).
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + index.hashCode()
        // itemType is always null and adds 0
        result = 31 * result
        return result
    }
}
