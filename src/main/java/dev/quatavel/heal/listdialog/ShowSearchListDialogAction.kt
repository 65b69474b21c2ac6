/*
 * Singleton no-argument callback whose invoke does nothing when called.
 */
package dev.quatavel.heal.listdialog

object ShowSearchListDialogAction : () -> Unit {
    override fun invoke() {}
}
