package dev.quatavel.heal.features.profile

import app.result2.Resource
import dev.quatavel.heal.helper.render

/**
 * Same behaviour as renderResult2: both delegate straight to render.
 */
internal fun renderResult3(result: Resource<*>, callback: Resource.Callback<*>) = render(result, callback)
