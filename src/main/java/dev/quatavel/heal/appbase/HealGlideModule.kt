package dev.quatavel.heal.appbase

import android.content.Context
import b3.f_2
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.d_2
import z2.a_2

@GlideModule
class HealGlideModule : a_2() {
    override fun a(context: Context, builder: d_2) {
        val requestOption = f_2().r(600, 500).g(m2.e_2.a)
        builder.m = com.bumptech.glide.e_2(requestOption)
    }
}
