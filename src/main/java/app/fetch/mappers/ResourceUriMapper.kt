package app.fetch.mappers

import android.content.ContentResolver
import android.net.Uri

import coil.request.Options as RequestContext

class ResourceUriMapper : Mapper<Uri, Uri?> {

    override fun map(value: Uri, context: RequestContext): Uri? {
        if (value.scheme != ContentResolver.SCHEME_ANDROID_RESOURCE) return null
        if (value.authority.isNullOrBlank()) return null
        // Requires exactly a type and a name segment, so an already numeric form with one segment
        // gives null.
        if (value.pathSegments.size != 2) return null
        val packageName = value.authority ?: ""
        // Throws NameNotFoundException if the package is not installed.
        val resources = context.context.packageManager.getResourcesForApplication(packageName)
        val id = resources.getIdentifier(value.pathSegments[1], value.pathSegments[0], packageName)
        // getIdentifier returns 0 for an unknown name, which raises IllegalStateException rather
        // than returning null.
        return if (id == 0) error("Invalid android.resource URI: $value") else {
            Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://$packageName/$id")
        }
    }
}
