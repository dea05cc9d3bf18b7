package app.core.cms.store

import app.core.cms.cache.ContentfulRealmReader

/** A parsed Contentful entry that maps itself to the app's model, resolving its links through the reader. */
interface ContentfulMappable<AppModel> {
    fun resolve(id: String, reader: ContentfulRealmReader): AppModel?
}
