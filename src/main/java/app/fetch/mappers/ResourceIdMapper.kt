/*
 * Converts an integer resource id into an android.resource Uri under the app's own package, or
 * returns null when the id does not resolve.
 */
package app.fetch.mappers

import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri

import coil.request.Options as RequestContext

class ResourceIdMapper : Mapper<Int, Uri?> {

    override fun map(value: Int, context: RequestContext): Uri? {
        // Shadows the options parameter with its Android Context.
        val context = context.context
        try {
            // An unknown id throws NotFoundException, and that case and a null entry name both
            // give null.
            if (context.resources.getResourceEntryName(value) == null) return null
        } catch (_: Resources.NotFoundException) {
            return null
        }
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context
            .packageName + '/' + value)
    }
}
