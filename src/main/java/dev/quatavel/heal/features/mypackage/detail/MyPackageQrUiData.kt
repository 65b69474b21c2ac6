package dev.quatavel.heal.features.mypackage.detail

import dev.quatavel.heal.domain.payment.model.PaymentSuccess
import java.io.Serializable

/** What the QR screen shows of a bought package: its code (the QR's content), name, expiry and payment. */
data class MyPackageQrUiData(
    val packageCode: String,
    val packageName: String,
    val packageExpireIn: Int,
    val hasActivated: Boolean,
    val payment: PaymentSuccess?
) : Serializable
