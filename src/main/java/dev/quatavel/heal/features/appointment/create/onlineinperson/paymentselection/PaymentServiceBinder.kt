/*
 * Fills one service row. The service name goes into discountText. The image loads with the
 * launcher icon as both placeholder and error fallback. titleText gets either a frequency label or
 * a bracketed duration label.
 */
package dev.quatavel.heal.features.appointment.create.onlineinperson.paymentselection

import app.binding.PaymentServiceItemBinding
import com.punhlaing.healapp.R
import dev.quatavel.heal.appbase.extensions.loadImageWithPlaceholderAndError
import dev.quatavel.heal.domain.appointment.model.Service
import formatting.formatDays
import formatting.formatDurationType
import formatting.formatFrequency
import formatting.formatMonths
import formatting.formatWeeks

internal object PaymentServiceBinder : Function3<PaymentServiceItemBinding, Service, Int, Unit> {
    override fun invoke(
        binding: PaymentServiceItemBinding,
        item: Service,
        position: Int,
    ) {
        binding.discountText.text = item.serviceName
        binding.ivService.loadImageWithPlaceholderAndError(
            item.serviceImage,
            R.mipmap.ic_launcher_round,
            R.mipmap.ic_launcher_round,
        )
        // A non-zero frequency wins and duration is ignored; for frequency 3 the label is "3 "
        // followed by formatFrequency(3).
        val freqLabel =
            if (item.frequency != 0) {
                "${item.frequency} ${formatFrequency(item.frequency)}"
            } else {
                val duration = item.duration
                // MONTH, WEEK and DAY are formatted only for a positive duration. Any other unit
                // is lowercased and passed to formatDurationType.
                val durationLabel =
                    when (item.durationType) {
                        "MONTH" -> if (item.duration > 0) formatMonths(item.duration) else ""
                        "WEEK" -> if (item.duration > 0) formatWeeks(item.duration) else ""
                        "DAY" -> if (item.duration > 0) formatDays(item.duration) else ""
                        else -> formatDurationType(item.durationType.lowercase())
                    }

                // A zero or negative duration gives an empty title, which also drops any text for
                // other units; for duration 2 and MONTH the title is "(2  " plus formatMonths(2)
                // plus ")", with two spaces.
                if (item.duration > 0) {
                    "($duration  $durationLabel)"
                } else {
                    ""
                }
            }

        binding.titleText.text = freqLabel
    }
}
