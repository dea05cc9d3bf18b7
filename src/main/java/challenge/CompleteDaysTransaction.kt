/*
 * Fills a caller-owned RealmList with one new, uncompleted GS66CompleteDay per day until a shared
 * counter reaches 66. The counter and calendar are changed in place, so the caller sees both
 * advanced after execute.
 */
package challenge

import com.gartedor.fitness.data.gs66.realmmodel.GS66CompleteDay
import io.realm.Realm
import io.realm.RealmList
import kotlin.jvm.internal.Ref
import org.bson.types.ObjectId
import java.util.Calendar
import java.util.Date
import java.util.UUID

class CompleteDaysTransaction(
    private val dayCounter: Ref.IntRef,
    private val realm: Realm,
    private val calendar: Calendar,
    private val completeDays: RealmList<GS66CompleteDay>
) :
    Realm.Transaction {
    override fun execute(realm: Realm) {
        // Example: a counter at 60 yields six entries, dated today through five days ahead; a
        // counter at 66 or more yields none.
        while (dayCounter.element < 66) {
            val today: Date = calendar.time
            val newDate: GS66CompleteDay =
                this.realm.createObject(GS66CompleteDay::class.java, ObjectId())
            newDate.uuid = UUID.randomUUID().toString()
            newDate.completeItems = RealmList()
            newDate.challengeDate = today
            newDate.isCompleted = false
            completeDays.add(newDate)
            // Field 5 is Calendar.DATE, so each pass moves one day forward, rolling over months
            // and years.
            calendar.add(5, 1)
            dayCounter.element = dayCounter.element + 1
        }
    }
}
