package dev.quatavel.heal.features.appointment.listing.tabs

private class ItemViewHolderAction1(val adapter: AppointmentPagingAdapter) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        // A null item for this position drops the click; onCardClicked is never called with null.
        adapter.getItemAt(position)?.let {
            adapter.appointmentClickListener.onCardClicked(it)
        }
    }
}
