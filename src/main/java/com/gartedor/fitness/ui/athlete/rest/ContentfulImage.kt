package com.gartedor.fitness.ui.athlete.rest

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.gartedor.fitness.common.api.ImageLoader
import java.net.URL

/**
 * Loads a Contentful image at the smallest size that covers the view's width (Large when the width
 * is not known yet). Without an image, or when loading fails, defaultImage shows if given.
 */
fun ImageView.addContentfulImageAutoSize(contentfulImage: URL?, @DrawableRes defaultImage: Int? = null) {
    val loader = ImageLoader(this)
    if (contentfulImage == null) {
        loader.cancel(this)
        if (defaultImage != null) setImageResource(defaultImage) else setImageDrawable(null)
        return
    }
    val size = ImageLoader.ImageSize.values().firstOrNull { width in 1..loader.getPixelWidth(it) }
        ?: ImageLoader.ImageSize.Large
    val request = loader.load(contentfulImage, size)
    (if (defaultImage != null) request.error(defaultImage) else request).into(this)
}
