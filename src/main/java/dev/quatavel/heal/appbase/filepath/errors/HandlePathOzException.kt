/*
 * Open unchecked base for path errors, built from an already formatted message.
 */
package dev.quatavel.heal.appbase.filepath.errors

open class HandlePathOzException(message: String) : RuntimeException(message)
