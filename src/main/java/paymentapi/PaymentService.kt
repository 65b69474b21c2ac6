package paymentapi

import app.payment3.PaymentApi

/** The name the Hilt graph creates the payment API under; its calls are PaymentApi's. */
interface PaymentService : PaymentApi
