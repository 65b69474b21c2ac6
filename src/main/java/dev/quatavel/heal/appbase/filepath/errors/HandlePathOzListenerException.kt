/*
 * Unchecked exception with a nullable message that extends RuntimeException directly, so catching
 * HandlePathOzException does not catch it.
 */
package dev.quatavel.heal.appbase.filepath.errors

class HandlePathOzListenerException(message: String?) : RuntimeException(message)
