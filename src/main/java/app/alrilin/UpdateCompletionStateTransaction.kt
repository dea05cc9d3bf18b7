package app.alrilin

import com.gartedor.fitness.data.savedcustomprogramme.realmmodel.SavedEvraLia
import com.gartedor.fitness.data.workoutSession.realmmodel.WorkoutSession

import io.realm.Realm

import java.util.Date

class UpdateCompletionStateTransaction(
    private val planId: String
) : Realm.Transaction {
    override fun execute(realm: Realm) {
        val evraLia = realm.where(SavedEvraLia::class.java)
            .equalTo("uuid", planId)
            .findFirst() ?: return

        val startDate: Date?
        val filterByEndDate: Boolean
        var isFirstRun = false

        // With neither date set, this is the first run: no start bound, and startDate is later
        // taken from the oldest session.
        if (evraLia.startDate == null && evraLia.completionDate == null) {
            startDate = null
            isFirstRun = true
            filterByEndDate = true
        } else if (evraLia.completionDate != null && evraLia.startDate != null && evraLia.completionDate!!.time > evraLia.startDate!!.time) {
            // When completion is later than start, sessions are queried from completionDate with
            // filterByEndDate false.
            startDate = evraLia.completionDate
            filterByEndDate = false
        } else if (evraLia.prevCompletionDate == null || evraLia.startDate != null) {
            // Reached when startDate is set but not before completion, or when no previous
            // completion exists.
            startDate = evraLia.startDate
            filterByEndDate = true
        } else {
            // Only prevCompletionDate is set, so the query starts from it.
            startDate = evraLia.prevCompletionDate
            filterByEndDate = false
        }

        // Day ids in query order, each kept once.
        val uniqueCompletedDays = arrayListOf<String>()

        // Without a plan the query gets an empty list of planned days.
        val plannedDays = evraLia.actualPlan?.days?.map { day ->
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
            workoutSessions.forEach { workoutSession ->
                if (!uniqueCompletedDays.contains(workoutSession.dayId)) {
                    uniqueCompletedDays.add(workoutSession.dayId)
                }

                if (!evraLia.completedDayIds.contains(workoutSession.dayId)) {
                    completedDaysHasChanged = true
                }
            }

            // Rewrites only on a size mismatch or a new id; e.g. stored [a, b] and found [a] gives
            // 2 vs 1, so rewrite.
            if (uniqueCompletedDays.size != evraLia.completedDayIds.size || completedDaysHasChanged) {
                evraLia.completedDayIds.clear()
                evraLia.completedDayIds.addAll(uniqueCompletedDays)
            }

            // first() is taken as most recent and last() as oldest, relying on the query's
            // ordering.
            val mostRecentCompleteDay = workoutSessions.first()
            val oldestCompleteDay = workoutSessions.last()

            // Update completionDate if we have an entire plan completed and the completionDate has changed, or has never been set
            if (mostRecentCompleteDay != null && evraLia.numberOfDays == uniqueCompletedDays.size) {
                if (evraLia.completionDate == null || evraLia.completionDate!!.time != mostRecentCompleteDay.date.time) {
                    evraLia.completionDate = mostRecentCompleteDay.date
                }
            }

            if (oldestCompleteDay?.date != null) {
                // If completion precedes the oldest session and only one day is done, restart from
                // that session and keep the old completion.
                if (evraLia.completionDate != null && evraLia.completionDate!!.time < oldestCompleteDay.date.time && uniqueCompletedDays.size == 1) {
                    evraLia.startDate = oldestCompleteDay.date
                    evraLia.prevCompletionDate = evraLia.completionDate
                } else if (isFirstRun) {
                    // On a first run, startDate simply becomes the oldest session's date.
                    evraLia.startDate = oldestCompleteDay.date
                }
            }
        } else {
            // With no matching sessions, no day counts as completed.
            evraLia.completedDayIds.clear()
        }
    }
}
