/*
 * Casts the resource to Resource.Error and reads errorMessage, so any other subtype throws
 * ClassCastException.
 */
package dev.quatavel.heal.features.firestorechat.chatwithspecialist

import app.result2.Resource

fun checkErrorState(it: Resource<out Any>) { (it as Resource.Error<*>).errorMessage }
