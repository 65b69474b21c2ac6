package app.listdialog

import dev.quatavel.heal.listdialog.GenericItem
import dev.quatavel.heal.network.appointment.response.Timeslot
import model.Nrc

/**
 * The text a list dialog shows for an item: a GenericItem's label, a time slot's time range, an NRC's name,
 * otherwise the item's own text.
 */
fun Any?.toLabel(): String = when (this) {
    is GenericItem -> getLabel()
    is Timeslot -> fromTimeToTime
    is Nrc -> name
    else -> toString()
}
