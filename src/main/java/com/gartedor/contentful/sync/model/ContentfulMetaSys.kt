package com.gartedor.contentful.sync.model

import java.util.Date

/**
 * Both timestamps are nullable, so callers must handle an absent date.
 */
interface ContentfulMetaSys {
    /**
     * The datetime that the item was created.
     */
    val createdAt: Date?

    /**
     * The datetime that the item was last updated.
     */
    val updatedAt: Date?
}
