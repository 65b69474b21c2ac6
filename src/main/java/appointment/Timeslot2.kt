package appointment

import app.appointment.model.Timeslot2 as SlotEntity

/** A selectable time slot under the name the online/in-person booking screen imports. */
typealias Timeslot2 = SlotEntity

/**
 * The booking screen also hands its attachments on as Timeslot2 items: the attachment's file path
 * (or image text) stands in time, and the id in emrFacilityId.
 */
fun Timeslot2(image: Any?, imagePath: String?, label: String, id: Int): SlotEntity =
    SlotEntity(imagePath ?: image.toString(), false, id.toLong(), 0)
