/*
 * Parses any string into a Uri; Uri.parse does not validate, so the result is never null.
 */
package app.fetch.mappers

import android.net.Uri

import coil.request.Options as RequestContext

class StringUriMapper : Mapper<String, Uri> {

    override fun map(value: String, context: RequestContext): Uri {
        return Uri.parse(value)
    }
}
