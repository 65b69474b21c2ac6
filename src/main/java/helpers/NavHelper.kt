package helpers

import dev.quatavel.heal.features.doctor.RecyclerviewTouchListener

/**
 * Row listener of the doctor list: a tap beside a row's profile and appointment views leaves the
 * screen where it is (those two views navigate through the view listener).
 */
class NavHelper : RecyclerviewTouchListener.OnRecyclerItemClickListener {
    override fun onItemClick(childId: Int, position: Int) {}
}
