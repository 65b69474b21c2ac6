package dev.quatavel.heal.features.setting

import app.result2.PaymentViewState
import model.AppVersion

/** The version the backend reports, as the settings screen reads it. */
internal val PaymentViewState.Success<AppVersion>.version: AppVersion? get() = data
