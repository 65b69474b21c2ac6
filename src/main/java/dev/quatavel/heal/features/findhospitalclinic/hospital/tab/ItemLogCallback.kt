/*
 * Logs the hospital at the given adapter position, then passes it to the listener's onFinish.
 * Positions with no item are skipped after logging.
 */
package dev.quatavel.heal.features.findhospitalclinic.hospital.tab

import timber.log.Timber

internal class ItemLogCallback(private val holder: FindHospitalPagingAdapter) : Function1<Int, Unit> {
    override fun invoke(p1:Int) {
        Timber.d(holder.getHospitalAt(p1).toString())
        val item = holder.getHospitalAt(p1)

        item?.let { holder.listener.onFinish(it) }
    }

}
