/*
 * Orders GS66CompleteDay entries by challengeDate, earliest first; compareValues puts a null date
 * before any set date.
 */
package challenge

import com.gartedor.fitness.data.gs66.realmmodel.GS66CompleteDay
import java.util.Comparator

class CompleteDayDateComparator<T> : Comparator<GS66CompleteDay> {
    override fun compare(obj1: GS66CompleteDay, obj2: GS66CompleteDay): Int {
        return compareValues(obj1.challengeDate, obj2.challengeDate)
    }

}
