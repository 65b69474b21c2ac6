/*
 * Lists the phases that asRemotePresentationState steps through while paged data loads.
 */
package dev.quatavel.heal.features

enum class RemotePresentationState {
    INITIAL, REMOTE_LOADING, SOURCE_LOADING, PRESENTED
}
