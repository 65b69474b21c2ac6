/*
 * An empty view model that declares no state, fields or methods.
 */
package dev.quatavel.heal.features.home.belmedex.gift

import androidx.lifecycle.ViewModel

class GiftReceiverViewModel : ViewModel() {
}
