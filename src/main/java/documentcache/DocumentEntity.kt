package documentcache

import java.util.Date

/**
 * One row of the Document table; the Room code of DocumentDao_Impl reads and binds these fields
 * directly.
 */
class DocumentEntity(
    @JvmField val id: String,
    @JvmField val createdAt: Date?,
    @JvmField val updatedAt: Date?,
    @JvmField val slug: String,
    @JvmField val version: Int,
    @JvmField val html: String,
)
