package dev.quatavel.heal.features.appointment.listing.tabs

private class ItemViewHolderAction3(val adapter: AppointmentPagingAdapter) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        // A null item for this position drops the click; onCallClicked is never called
        // with null.
        adapter.getItemAt(position)?.let {
            adapter.appointmentClickListener.onCallClicked(it)
        }
    }
}
