package app.fitness.core.cms.document

/** A document kept in versions (its text and the version number). */
interface VersionedDocument {
    var version: Int
    var content: String
}
