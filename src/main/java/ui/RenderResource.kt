package ui

import app.result2.Resource
import dev.quatavel.heal.helper.render

/** Hands this state to the screen's callback (see render). */
fun Resource<*>.render(callback: Resource.Callback<*>) = render(this, callback)
