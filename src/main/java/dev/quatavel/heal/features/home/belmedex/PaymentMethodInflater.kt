/*
 * Exposes the inflate function of PaymentMethodItemBinding as a value that requires a non-null
 * parent.
 */
package dev.quatavel.heal.features.home.belmedex

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.PaymentMethodItemBinding

internal val PaymentMethodInflater:
        (LayoutInflater, ViewGroup, Boolean) -> PaymentMethodItemBinding =
    PaymentMethodItemBinding::inflate
