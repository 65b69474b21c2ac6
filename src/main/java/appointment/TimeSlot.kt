package appointment

import app.appointment.model.Timeslot2

/** A selectable time slot under the name the on-demand booking screen imports. */
typealias TimeSlot = Timeslot2
