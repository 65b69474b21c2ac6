/*
 * On every invoke, passes the holder and the fixed text "owner.viewModelStore" to
 * ViewModelStores.storeOf and returns its result, which is typed only as Any.
 */
package dev.quatavel.heal.features.appointment.create.ondemand.paymentselection

import app.core.ValueHolder
import kotlin.jvm.internal.Lambda
import viewmodelstore.ViewModelStores

class `PaymentMethodForOnDemandFragment$special$$inlined$viewModels$default$3`(
    @JvmField val `$owner$delegate`: ValueHolder<*>
) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        return ViewModelStores.storeOf(`$owner$delegate`, "owner.viewModelStore")
    }
}
