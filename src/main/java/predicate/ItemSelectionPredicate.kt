package predicate

import androidx.recyclerview.selection.SelectionTracker

/** Lets any one row of a list be chosen at a time (the ambulance sheet's single choice). */
class ItemSelectionPredicate : SelectionTracker.SelectionPredicate<Long>() {
    override fun canSetStateForKey(key: Long, nextState: Boolean) = true

    override fun canSetStateAtPosition(position: Int, nextState: Boolean) = true

    override fun canSelectMultiple() = false
}
