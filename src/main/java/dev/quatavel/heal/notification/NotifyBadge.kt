/*
 * Mutable flows for badge visibility and type, shared as one singleton.
 */
package dev.quatavel.heal.notification

import kotlinx.coroutines.flow.MutableStateFlow

data class NotifyBadge(
    val showAll: MutableStateFlow<Boolean>,
    val message: MutableStateFlow<Boolean>,
    val type: MutableStateFlow<String>
)
