/*
 * Turns a flat bill list into adapter rows grouped by invoice date, submits those rows, and shows
 * the empty-state text when there are none.
 */
package dev.quatavel.heal.features.medicalrecord.detail.tab.billing

import app.binding.FragmentBillingBinding
import app.medical.Billing
import app.medical.SortedBilling
import java.util.TreeMap
import java.util.stream.Collectors
import app.ui2.hideGone
import app.ui2.show

internal suspend fun BillingFragment.updateBillingList(
    billingList: List<Billing>,
    binding: FragmentBillingBinding,
) {
    val sortedBillingList: MutableList<SortedBilling> = mutableListOf()
    // Each date's list keeps bills in input order; groupingBy throws if any invoiceDate is null.
    val groupedList = billingList.stream().collect(
        Collectors.groupingBy(Billing::invoiceDate, Collectors.toList())
    )
    // Example: bills dated B, A, B give header A, its bill, header B, then both B bills in input
    // order.
    val sortedMap = TreeMap(groupedList)

    // Each date header is followed by that date's invoices, dates in ascending order
    sortedMap.keys.forEach { date ->
        sortedBillingList.add(SortedBilling(date, null))
        groupedList[date]?.forEach { billing ->
            sortedBillingList.add(SortedBilling(null, billing))
        }
    }
    billingAdapter.submitList(sortedBillingList)
    binding.tvNoRecord.apply {
        if (sortedBillingList.isEmpty()) show() else hideGone()
    }
}
