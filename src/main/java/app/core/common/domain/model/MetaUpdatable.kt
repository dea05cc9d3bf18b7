package app.core.common.domain.model

import com.gartedor.contentful.sync.model.ContentfulMetaSys
import java.util.Date

/** A cached content row that keeps the created/updated dates of its Contentful entry. */
interface MetaUpdatable {
    var updatedAt: Date?
    var createdAt: Date?

    fun updateWithMeta(meta: ContentfulMetaSys)
}
