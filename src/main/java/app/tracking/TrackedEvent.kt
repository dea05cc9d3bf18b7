package app.tracking

/** A view event: the view it belongs to and the document version of the view. */
class TrackedEvent(val view: View, val metadata: Metadata) {
    class View(val id: String)

    class Metadata(val documentVersion: Long)
}
