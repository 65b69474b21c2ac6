/*
 * Exposes the inflate function of PaymentMethodItemBinding as a value that accepts a nullable
 * parent.
 */
package dev.quatavel.heal.features.home.belmedex

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.PaymentMethodItemBinding

internal val CouponPaymentMethodInflater:
        (LayoutInflater, ViewGroup?, Boolean) -> PaymentMethodItemBinding =
    PaymentMethodItemBinding::inflate
