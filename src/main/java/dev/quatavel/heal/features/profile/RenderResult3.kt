package dev.quatavel.heal.features.profile

import app.result2.Resource
import util.NavHelper

/**
 * Same behaviour as renderResult2: both delegate straight to NavHelper.render.
 */
internal fun renderResult3(result: Resource<*>, callback: Resource.Callback) = NavHelper.render(result, callback)
