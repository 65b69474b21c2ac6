/*
 * Declares an empty ViewModel with no state, methods or data.
 */
package dev.quatavel.heal.features.belmedex.detail.gift

import androidx.lifecycle.ViewModel

class GiftReceiverViewModel : ViewModel()
