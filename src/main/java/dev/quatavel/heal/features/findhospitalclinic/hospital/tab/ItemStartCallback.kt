/*
 * Passes the hospital at the given position to listener.onStart, doing nothing when no item is
 * there.
 */
package dev.quatavel.heal.features.findhospitalclinic.hospital.tab

internal class ItemStartCallback(private val holder: FindHospitalPagingAdapter) : Function1<Int, Unit> {
    override fun invoke(p1:Int) {
        val item = holder.getHospitalAt(p1)

        item?.let { holder.listener.onStart(it) }
    }

}
