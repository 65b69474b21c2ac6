package dev.quatavel.heal.features.pharmacy.main

import dev.quatavel.heal.domain.pharmacy.model.MedicineInfo

/** The sum of the medicines' net amounts; an amount that is not a number counts as nothing. */
val MedicineInfo.totalAmount: Double?
    get() = medicineList.sumOf { it.netAmount.toDoubleOrNull() ?: 0.0 }
