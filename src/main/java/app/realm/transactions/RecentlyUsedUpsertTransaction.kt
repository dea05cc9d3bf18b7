/*
 * Marks a batch of exercises as just used: an existing recently used entry with the same uuid gets
 * a new lastUsed, otherwise one is created from the summary.
 */
package app.realm.transactions

import com.gartedor.fitness.data.customExercise.realmmodel.RecentlyUsedCustomExercise
import io.realm.Case
import io.realm.Realm
import org.bson.types.ObjectId
import java.util.Date

class RecentlyUsedUpsertTransaction(
    private val list: ArrayList<RecentlyUsedCustomExercise>
) : Realm.Transaction {
    /**
     * Set once at construction, so the whole batch shares one timestamp.
     */
    private val lastUsed = Date()

    override fun execute(realm: Realm) {
        list.forEach { summary ->
            val existingRecentlyUsedEntry = realm.where(RecentlyUsedCustomExercise::class.java)
                .equalTo("uuid", summary.uuid, Case.SENSITIVE)
                .findFirst()
            if (existingRecentlyUsedEntry != null) {
                // Existing entries keep their summary data; only the time changes.
                existingRecentlyUsedEntry.lastUsed = lastUsed
            } else {
                // New rows get a fresh ObjectId as their primary key.
                val recentlyUsedEntry = realm.createObject(
                    RecentlyUsedCustomExercise::class.java,
                    ObjectId()
                )
                recentlyUsedEntry.uuid = summary.uuid
                recentlyUsedEntry.type = summary.type
                recentlyUsedEntry.updateWithSummary(summary)
                recentlyUsedEntry.lastUsed = lastUsed
            }
        }
    }
}
