/*
 * Casts each value given to a into a Resource and renders it with the stored callback inside
 * ra.a_2.q1.
 */
package dev.quatavel.heal.features.home.chatlist

import br.k_2
import render.renderOnView
import app.result2.Resource
import app.flow.d_2

class RenderStateCollector<T>(
    private val callback: Resource.Callback<*>,
) :d_2<T>{
    override suspend fun a(value: T) {
        // A value that is not a Resource makes this cast throw.
        val renderModel = value as Resource<*>

        ra.a_2.q1(k_2.a){
            renderModel.renderOnView(callback)
        }

    }
}
