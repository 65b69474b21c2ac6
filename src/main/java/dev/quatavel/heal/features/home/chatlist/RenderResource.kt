package dev.quatavel.heal.features.home.chatlist

import navigation.NavHelper
import app.result2.Resource

private fun renderResource(resource: Resource<*>, callback: Resource.Callback) {
    // Rendering and callback dispatch are left entirely to NavHelper.
    NavHelper.render(resource, callback)
}
