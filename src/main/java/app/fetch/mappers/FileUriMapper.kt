/*
 * Turns a Uri that names an absolute filesystem path into a File, and returns null for every other
 * Uri.
 */
package app.fetch.mappers

import android.content.ContentResolver
import android.net.Uri

import java.io.File

import coil.request.Options as RequestContext
import util.isAndroidResourceUri

class FileUriMapper : Mapper<Uri, File?> {

    override fun map(value: Uri, context: RequestContext): File? {
        val isMappable = !isAndroidResourceUri(value) &&
                value.scheme.let { it == null || it == ContentResolver.SCHEME_FILE } &&
                value.path.orEmpty().startsWith('/') && value.pathSegments.firstOrNull() != null &&
                !(value.scheme == ContentResolver.SCHEME_FILE && value.pathSegments.firstOrNull() == "android_asset")
        return if (isMappable) {
            if (value.scheme == ContentResolver.SCHEME_FILE) {
                File(value.path ?: return null)
            } else {
                // Without a scheme, the Uri's string form is the path itself, such as
                // "/sdcard/a.png".
                File(value.toString())
            }
        } else null
    }
}
