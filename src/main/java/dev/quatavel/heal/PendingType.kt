/*
 * Stores the given type string in the activity's pendingType field.
 */
package dev.quatavel.heal

suspend fun setPendingType(
    activity: NavHostActivity,
    type: String
) {
    activity.pendingType = type
}
