/*
 * Builds Coil cache keys from URIs, appending the night-mode bits to android.resource URIs so that
 * light and dark variants of one resource get separate keys.
 */
package image.cache

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri

import coil.request.Options as RequestContext

class UriCacheKeyFactory : CacheKeyFactory<Uri> {
    override fun createKey(value: Uri, context: RequestContext): String {
        return if (value.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            "$value-${context.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK}"
        } else {
            value.toString()
        }
    }
}
