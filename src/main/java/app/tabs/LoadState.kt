/*
 * Sealed load state with one refresh case whose flag defaults to false.
 */
package app.tabs

sealed class LoadState {
    data class Refresh(val isRunning: Boolean = false) : LoadState() {
        override fun toString(): String {
            return "Refresh(isRunning=$isRunning)"
        }
    }
}
