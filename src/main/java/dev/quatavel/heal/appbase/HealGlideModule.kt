/*
 * Sets Glide's app-wide default request options: each load is resized to 600 by 500 pixels and
 * cached on disk as both original and decoded data.
 */
package dev.quatavel.heal.appbase

import android.content.Context
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class HealGlideModule : AppGlideModule() {
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        val requestOption = RequestOptions().override(600, 500).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
        builder.setDefaultRequestOptions(requestOption)
    }
}
