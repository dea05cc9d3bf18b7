/*
 * Maps a TooltipPosition to its fieldValue and ignores the request options, so the result is
 * untyped.
 */
package app.fetch.mappers

import tooltip.TooltipPosition

import coil.request.Options as RequestContext

class FieldValueMapper : Mapper<TooltipPosition, Any> {

    override fun map(value: TooltipPosition, context: RequestContext): Any {
        return value.fieldValue
    }
}
