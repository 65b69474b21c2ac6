/*
 * Holds the paging load states for refresh, prepend and append, together with the source's and the
 * optional mediator's own LoadStates, and gives them value equality and a readable string.
 */
package app.paging

import androidx.paging.LoadState
import androidx.paging.LoadStates

class CombinedLoadStates constructor(
    val refresh: LoadState,
    val prepend: LoadState,
    val append: LoadState,
    val source: LoadStates,
    val mediator: LoadStates?
) {

    override fun toString() = "CombinedLoadStates(" +
        "refresh=$refresh, " +
        "prepend=$prepend, " +
        "append=$append, " +
        "source=$source, " +
        "mediator=$mediator" +
        ")"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CombinedLoadStates

        if (refresh != other.refresh) return false
        if (prepend != other.prepend) return false
        if (append != other.append) return false
        if (source != other.source) return false
        if (mediator != other.mediator) return false

        return true
    }

    /**
     * Folds the five fields as a data class would, multiplying the running result by 31 before
     * adding each one. A null mediator counts as 0, matching equals, where two null mediators are
     * equal.
     */
    override fun hashCode(): Int {
        var result = refresh.hashCode()
        result = 31 * result + prepend.hashCode()
        result = 31 * result + append.hashCode()
        result = 31 * result + source.hashCode()
        result = 31 * result + (mediator?.hashCode() ?: 0)
        return result
    }
}
