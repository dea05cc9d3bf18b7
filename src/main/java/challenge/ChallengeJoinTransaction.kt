/*
 * Runs as a Realm transaction that adds one GS66Challenge to the first stored GS66 object. When no
 * such object exists, it creates one with a new ObjectId key, a random UUID, a one-item list and
 * the current date as first join time. Later joins only append to the list.
 */
package challenge

import com.gartedor.fitness.data.gs66.realmmodel.GS66
import com.gartedor.fitness.data.gs66.realmmodel.GS66Challenge
import io.realm.Realm
import io.realm.RealmList
import org.bson.types.ObjectId
import java.util.Date
import java.util.UUID

// 66 DAY CHALLENGE
// adds the challenge to the stored GS66 record, creating that record on the first join
class ChallengeJoinTransaction(private val realm: Realm, private val challengeItem: GS66Challenge) :
    Realm.Transaction {

    override fun execute(realm: Realm) {
        // Only the first GS66 found is used, so one record is expected to hold every joined
        // challenge.
        var challengeList = this.realm.where(GS66::class.java).findFirst()

        if (challengeList == null) {
            challengeList = this.realm.createObject(GS66::class.java, ObjectId())
            challengeList.uuid = UUID.randomUUID().toString()
            val iList = RealmList<GS66Challenge>()
            iList.add(challengeItem)
            challengeList!!.challengeList = iList
            // The first-join date is set only in this branch, so later joins keep the original
            // date.
            challengeList.firstTimeJoined66 = Date()
        } else {
            challengeList.challengeList.add(challengeItem)
        }
    }

}
