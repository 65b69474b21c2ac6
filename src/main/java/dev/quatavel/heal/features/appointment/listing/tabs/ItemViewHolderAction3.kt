package dev.quatavel.heal.features.appointment.listing.tabs

private class ItemViewHolderAction3(val holder: AppointmentPagingAdapter) : Function1<Int, Unit> {
    override fun invoke(pot: Int) {
        // A null item for this position drops the click; onSecondaryActionClick is never called
        // with null.
        holder.getItemAt(pot)?.let {
            holder.appointmentClickListener.onCallClicked(it)
        }
    }
}
