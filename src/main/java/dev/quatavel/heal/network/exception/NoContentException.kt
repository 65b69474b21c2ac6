/*
 * A plain Exception subtype with no message or fields; only its type carries meaning.
 */
package dev.quatavel.heal.network.exception

class NoContentException : Exception()
