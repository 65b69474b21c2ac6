/*
 * Declares three nested-scroll events: Up, Down and Anywhere, in that order.
 */
package dev.quatavel.heal.features.home

enum class NestedScrollEvent {
    Up,
    Down,
    Anywhere
}
