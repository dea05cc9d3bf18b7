package versioneddocument

import app.query.getValue
import com.gartedor.contentful.sync.model.ContentfulSimpleSyncItem
import documentcache.DocumentEntity

/**
 * The versioned document entry as a Document row; a missing or mistyped field yields null.
 */
fun ContentfulSimpleSyncItem.toVersionedDocumentEntity(): DocumentEntity? = try {
    DocumentEntity(
        id = sys.id,
        createdAt = sys.createdAt,
        updatedAt = sys.updatedAt,
        slug = fields.getValue<String>("slug"),
        version = fields.getValue<Number>("version").toInt(),
        html = fields.getValue<String>("html"),
    )
} catch (ignored: ClassCastException) {
    null
} catch (ignored: NullPointerException) {
    null
}
