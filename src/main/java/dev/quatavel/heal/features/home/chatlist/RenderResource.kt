/*
 * Hands a resource and its callback straight to the helper render function.
 */
package dev.quatavel.heal.features.home.chatlist

import dev.quatavel.heal.helper.render
import app.result2.Resource

private fun renderResource(resource: Resource<*>, callback: Resource.Callback<*>) {
    render(resource, callback)
}
