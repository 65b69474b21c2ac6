package util

import app.result2.Resource
import dev.quatavel.heal.helper.render

/** Hands this state to the screen's callback (see render). */
fun <T> Resource<T>.renderWith(callback: Resource.Callback<in T>) = render(this, callback)

/** The value a state carries: a Success's or a Loading's, else null. */
val <T> Resource<T>.value: T?
    get() = when (this) {
        is Resource.Success -> value
        is Resource.Loading -> value
        else -> null
    }

/** A coupon's discount amount as the coupon rows show it. */
fun String.formatDiscount(): String = "- $this"
