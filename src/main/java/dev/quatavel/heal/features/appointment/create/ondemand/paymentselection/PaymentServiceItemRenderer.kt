/*
 * Fills one service row from a Service: its name, its image with the round launcher icon as both
 * placeholder and error image, and a subtitle. The subtitle shows the visit frequency when that is
 * nonzero, and otherwise a bracketed duration.
 */
package dev.quatavel.heal.features.appointment.create.ondemand.paymentselection

import app.binding.PaymentServiceItemBinding
import com.punhlaing.healapp.R
import dev.quatavel.heal.appbase.extensions.loadImageWithPlaceholderAndError
import dev.quatavel.heal.domain.appointment.model.Service
import util.formatDays
import util.formatFrequency
import util.formatMonths
import util.formatUnit
import util.formatWeeks

private object PaymentServiceItemRenderer : Function3<PaymentServiceItemBinding, Service, Int, Unit> {
    override fun invoke(v: PaymentServiceItemBinding, item: Service, i: Int) {
        v.tvServiceName.text = item.serviceName
        v.ivService.loadImageWithPlaceholderAndError(item.serviceImage, R.mipmap.ic_launcher_round, R.mipmap.ic_launcher_round)

        // Only a frequency of exactly 0 falls back to the duration; for example, frequency 3 gives
        // "3 " followed by formatFrequency(3).
        val subtitleText = if (item.frequency == 0) {
            val duration = item.duration
            val durationType = item.durationType
            // MONTH, WEEK and DAY need a positive duration for a label; any other type goes
            // through formatUnit with its lowercased name.
            val durationLabel = when (durationType) {
                "MONTH" -> if (duration > 0) formatMonths(duration) else ""
                "WEEK" -> if (duration > 0) formatWeeks(duration) else ""
                "DAY" -> if (duration > 0) formatDays(duration) else ""
                else -> formatUnit(item.durationType.lowercase())
            }
            // A duration of 0 or less gives an empty subtitle, discarding any label; for example,
            // 2 with WEEK gives "(2  " plus formatWeeks(2) plus ")".
            if (duration > 0) "($duration  $durationLabel)" else ""
        } else {
            val frequency = item.frequency
            val unitShort = formatFrequency(frequency)
            "$frequency $unitShort"
        }
        v.titleText.text = subtitleText
    }
}
