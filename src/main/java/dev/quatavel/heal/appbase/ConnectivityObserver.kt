/*
 * Names the four connectivity states that a network observer can report.
 */
package dev.quatavel.heal.appbase

interface ConnectivityObserver {
    enum class Status {
        Available, Unavailable, Losing, Lost
    }
}
