/*
 * Builds Glide image requests and background downloads, and widens URLs on two known image hosts
 * with a `w` query parameter sized from the screen width. Every `load`, `prefetch` and
 * `cacheImage` path runs its URL through `scaledImage`, which looks up the pixel width in a
 * `DeviceConfiguration`. That configuration lives in the companion object, so every instance
 * shares it. The first instance to be constructed computes it, and later instances reuse it. The
 * thumbnail overloads build two scaled requests for the same URL and pass each one to the same
 * styling callback.
 */
package com.gartedor.fitness.common.api

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.io.File
import java.net.URL

class ImageLoader(val context: Context) {
  constructor(view: View) : this(view.context)

  enum class ImageSize {
    Small,
    Medium,
    Large,
  }

  /**
   * Lazy, so the Glide manager is obtained on first request rather than at construction.
   */
  private val glide: RequestManager by lazy { Glide.with(context) }
  /**
   * Resolved eagerly at construction from the shared companion cache.
   */
  private val config = getOrCreateConfig(context)

  /**
   * Pixel widths for the three sizes as quarter, half and full screen width; with widthPixels
   * 1081, integer division gives 270, 540 and 1081.
   */
  data class DeviceConfiguration(
    val small: Int,
    val medium: Int,
    val large: Int,
  ) {
    companion object {
      fun create(context: Context) = DeviceConfiguration(
        small = context.resources.displayMetrics.widthPixels / 4,
        medium = context.resources.displayMetrics.widthPixels / 2,
        large = context.resources.displayMetrics.widthPixels,
      )
    }
  }

  companion object {
    /**
     * Process-wide cache shared by all instances; it is never reset once set.
     */
    private var deviceConfiguration: DeviceConfiguration? = null
    private fun getOrCreateConfig(context: Context): DeviceConfiguration {
      // Only the first call reads display metrics; later calls return the stored widths even if a
      // different context or screen width is passed.
      val config = deviceConfiguration ?: DeviceConfiguration.create(context)
      deviceConfiguration = config
      return config
    }
  }

  fun cancel(view: View) {
    glide.clear(view)
  }

  fun load(resourceId: Int): RequestBuilder<Drawable> {
    return glide.load(resourceId)
  }

  fun load(uri: String, size: ImageSize): RequestBuilder<Drawable> {
    return glide.load(scaledImage(uri, size))
  }

  fun load(uri: URL, size: ImageSize): RequestBuilder<Drawable> {
    return glide.load(scaledImage(uri, size))
  }

  /**
   * The callback's result is Unit, so styling applies only through what it does to the builder it
   * receives; the thumbnail gets the same styling at its own width.
   */
  fun load(uri: String, size: ImageSize, thumbnailSize: ImageSize?, applyStyling: (RequestBuilder<Drawable>) -> Unit): RequestBuilder<Drawable> {
    var request = load(uri, size)
    applyStyling(request)
    if (thumbnailSize != null) {
      val thumbnail = load(uri, thumbnailSize)
      applyStyling(thumbnail)
      request = request.thumbnail(thumbnail)
    }
    return request
  }

  fun load(uri: URL, size: ImageSize, thumbnailSize: ImageSize?, applyStyling: (RequestBuilder<Drawable>) -> Unit): RequestBuilder<Drawable> {
    // Converts to a String once and reuses it for both the main and thumbnail requests.
    val uriString = uri.toString()
    var request = load(uriString, size)
    applyStyling(request)
    if (thumbnailSize != null) {
      val thumbnail = load(uriString, thumbnailSize)
      applyStyling(thumbnail)
      request = request.thumbnail(thumbnail)
    }
    return request
  }

  fun getPixelWidth(size: ImageSize): Int {
    return when (size) {
      ImageSize.Small -> config.small
      ImageSize.Medium -> config.medium
      ImageSize.Large -> config.large
    }
  }

  fun scaledImage(url: String, size: ImageSize): Uri {
    return scaledImage(Uri.parse(url), size)
  }

  fun scaledImage(url: URL, size: ImageSize): Uri {
    return scaledImage(Uri.parse(url.toString()), size)
  }

  // Appends the requested pixel width only for the known image hosts; other URIs are returned unchanged.
  fun scaledImage(uri: Uri, size: ImageSize): Uri {
    val host = uri.host ?: ""
    return if (host.contains("images-cdn.example") || host.contains("images.ctfassets.net")) {
      // `appendQueryParameter` adds another `w` even when the URI already has one.
      uri.buildUpon()
        .appendQueryParameter("w", "${getPixelWidth(size)}")
        .build()
    } else uri
  }

  fun prefetch(imageUrl: URL, size: ImageSize) {
    val toPrefetch = imageUrl.toString()
    cacheImage(toPrefetch, size, "Prefetch")
  }

  fun prefetch(imageUrl: String, size: ImageSize) {
    val toPrefetch = imageUrl
    cacheImage(toPrefetch, size, "Prefetch")
  }

  fun cacheImage(uri: String, size: ImageSize) {
    cacheImage(uri, size, "Cache")
  }

  private fun cacheImage(uri: String, size: ImageSize, type: String) {
    // `downloadOnly` fetches the file into Glide's cache without decoding it for display, and LOW
    // priority puts it behind visible loads.
    glide
      .downloadOnly()
      .load(scaledImage(uri, size))
      .priority(Priority.LOW)
      .addListener(object : RequestListener<File> {

        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<File>, isFirstResource: Boolean): Boolean {
          // Returning false in both callbacks leaves Glide's normal failure and success handling
          // unchanged.
          return false
        }

        override fun onResourceReady(resource: File, model: Any, target: Target<File>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
          return false
        }
      })
      .preload()
  }
}
