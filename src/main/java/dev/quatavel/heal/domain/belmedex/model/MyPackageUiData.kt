/*
 * Holds two nullable ids that can be reassigned after creation, as a Serializable value.
 */
package dev.quatavel.heal.domain.belmedex.model

import java.io.Serializable

data class MyPackageUiData(
    var packageServiceId: Long?,
    var packageSaleId: Long?,
) : Serializable
