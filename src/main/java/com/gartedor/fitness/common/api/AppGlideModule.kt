/*
 * Configures Glide so it can load SVG images. Raw input streams are decoded to SVG and then
 * transcoded to a PictureDrawable that views can draw. The disk cache lives in the app's internal
 * cache directory.
 */
package com.gartedor.fitness.common.api

import android.content.Context
import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.module.AppGlideModule as BaseAppGlideModule
import com.caverock.androidsvg.SVG
import svg.SvgDecoder
import svg.SvgDrawableTranscoder
import java.io.InputStream

class AppGlideModule : BaseAppGlideModule() {

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        builder.setDiskCache(InternalCacheDiskCacheFactory(context))
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // Lets Glide convert a decoded SVG into a PictureDrawable when a PictureDrawable is the
        // requested result type.
        registry.register(SVG::class.java, PictureDrawable::class.java, SvgDrawableTranscoder())
        // append places this decoder after the InputStream decoders already registered, rather
        // than ahead of them.
        registry.append(InputStream::class.java, SVG::class.java, SvgDecoder())
    }
}
