/*
 * Realm transaction that adds a bookmark or revives a soft-deleted one, matched by exact contentId
 * and contentType, so repeated calls reuse the same row and do not create duplicates.
 */
package app.data.bookmark

import com.gartedor.fitness.data.bookmark.realmmodel.Bookmark
import io.realm.Case
import io.realm.Realm
import org.bson.types.ObjectId
import java.util.Date
import java.util.UUID

class BookmarkUpsertTransaction(
    private val contentId: String,
    private val contentType: String
) : Realm.Transaction {

    override fun execute(realm: Realm) {
        val existing: Bookmark? = realm.where(Bookmark::class.java)
            .equalTo("contentId", contentId, Case.SENSITIVE)
            .equalTo("contentType", contentType, Case.SENSITIVE)
            .findFirst()

        // A new row gets a fresh ObjectId primary key; its identity fields are set below, and only
        // for a new row.
        val target = existing ?: realm.createObject(Bookmark::class.java, ObjectId())

        target.softDeleted = false
        target.dateAdded = Date()

        if (existing == null) {
            target.uuid = UUID.randomUUID().toString()
            target.contentId = contentId
            target.contentType = contentType
        }
    }
}
