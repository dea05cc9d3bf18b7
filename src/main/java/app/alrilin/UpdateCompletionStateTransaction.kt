/*
 * Recomputes which days of a saved custom programme count as completed, based on completed workout
 * sessions, and adjusts its start and completion dates. It first picks a date bound and a
 * filterByEndDate flag from startDate, completionDate and prevCompletionDate, then queries
 * sessions for the plan's day ids, then rewrites completedDayIds and the dates. The code treats
 * the first session returned as the most recent and the last as the oldest.
 */
package app.alrilin

import com.gartedor.fitness.data.savedcustomprogramme.realmmodel.SavedCustomProgramme
import com.gartedor.fitness.data.workoutSession.realmmodel.WorkoutSession

import io.realm.Realm

import java.util.Date

class UpdateCompletionStateTransaction(
    private val planId: String
) : Realm.Transaction {
    override fun execute(realm: Realm) {
        val customProgramme = realm.where(SavedCustomProgramme::class.java)
            .equalTo("uuid", planId)
            .findFirst() ?: return

        val startDate: Date?
        val filterByEndDate: Boolean
        var isFirstRun = false

        // With no dates set, the query gets no date bound, and isFirstRun later lets the oldest
        // session become startDate.
        if (customProgramme.startDate == null && customProgramme.completionDate == null) {
            startDate = null
            isFirstRun = true
            filterByEndDate = true
        } else if (customProgramme.completionDate != null && customProgramme.startDate != null && customProgramme.completionDate!!.time > customProgramme.startDate!!.time) {
            startDate = customProgramme.completionDate
            filterByEndDate = false
        } else if (customProgramme.prevCompletionDate == null || customProgramme.startDate != null) {
            startDate = customProgramme.startDate
            filterByEndDate = true
        } else {
            // Only remaining case: startDate is null while completionDate and prevCompletionDate
            // are both set.
            startDate = customProgramme.prevCompletionDate
            filterByEndDate = false
        }

        val uniqueCompletedDays = arrayListOf<String>()

        // A null actualPlan or null days gives an empty id list for the query.
        val plannedDays = customProgramme.actualPlan?.days?.map { day ->
            day.id
        } ?: emptyList()

        val workoutSessions = WorkoutSession.Query.completedDaysFromPlan(
            realm,
            plannedDays,
            planId,
            startDate,
            filterByEndDate
        ).findAll()

        var completedDaysHasChanged = false

        if (workoutSessions.isNotEmpty()) {
            // Each distinct dayId is collected once, and the flag is raised when any session's day
            // is missing from completedDayIds.
            workoutSessions.forEach { workoutSession ->
                if (!uniqueCompletedDays.contains(workoutSession.dayId)) {
                    uniqueCompletedDays.add(workoutSession.dayId)
                }

                if (!customProgramme.completedDayIds.contains(workoutSession.dayId)) {
                    completedDaysHasChanged = true
                }
            }

            // The stored list is rewritten only when it differs: the size check catches removed
            // days and the flag catches new ones. For example, stored [a,b] and sessions for a, a,
            // c give unique [a,c]; c is new, so the stored list becomes [a,c].
            if (uniqueCompletedDays.size != customProgramme.completedDayIds.size || completedDaysHasChanged) {
                customProgramme.completedDayIds.clear()
                customProgramme.completedDayIds.addAll(uniqueCompletedDays)
            }

            val mostRecentCompleteDay = workoutSessions.first()
            val oldestCompleteDay = workoutSessions.last()

            // Update completionDate if we have an entire plan completed and the completionDate has changed, or has never been set
            if (mostRecentCompleteDay != null && customProgramme.numberOfDays == uniqueCompletedDays.size) {
                if (customProgramme.completionDate == null || customProgramme.completionDate!!.time != mostRecentCompleteDay.date.time) {
                    customProgramme.completionDate = mostRecentCompleteDay.date
                }
            }

            // If completionDate is older than the oldest session and only one distinct day is
            // completed, the oldest session becomes startDate and the old completionDate moves to
            // prevCompletionDate.
            if (oldestCompleteDay?.date != null) {
                if (customProgramme.completionDate != null && customProgramme.completionDate!!.time < oldestCompleteDay.date.time && uniqueCompletedDays.size == 1) {
                    customProgramme.startDate = oldestCompleteDay.date
                    customProgramme.prevCompletionDate = customProgramme.completionDate
                } else if (isFirstRun) {
                    customProgramme.startDate = oldestCompleteDay.date
                }
            }
        } else {
            // With no matching sessions, completedDayIds is emptied but the dates are left
            // unchanged.
            customProgramme.completedDayIds.clear()
        }
    }
}
