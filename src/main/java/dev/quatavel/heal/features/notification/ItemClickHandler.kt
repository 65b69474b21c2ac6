package dev.quatavel.heal.features.notification

// Forwards a click on the given position to the adapter's item callback.
internal class ItemClickHandler(private val adapter: NewNotificationAdapter,) : (Int) -> Unit {
    override fun invoke(position: Int) {

        // Positions with no item are ignored.
        val item = adapter.getItem(position) ?: return
        adapter.onItemClick(item)
    }
}
