package util

import android.content.ContentResolver
import android.net.Uri

/** Whether [uri] names an app resource (android.resource scheme). */
fun isAndroidResourceUri(uri: Uri): Boolean = uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE
