/*
 * Turns each rollouts state change into a list of RolloutEntryImpl entries, with each rollout id
 * cut to at most 256 characters. The list goes to the BatchWriter's tracker while the tracker is
 * locked. When the tracker reports a change, its current entries are queued as a ListFlush on the
 * writer's scheduler.
 */
package crashlytics.rollouts

import android.util.Log
import app.writebuffer.BatchWriter
import app.writebuffer.ListFlush
import app.writebuffer.RolloutEntry
import app.writebuffer.RolloutEntryImpl
import rollouts.RolloutAssignment
import rollouts.RolloutsState
import rollouts.RolloutsStateListener

class CrashlyticsRolloutsListener(
    private val userMetadata: BatchWriter
) : RolloutsStateListener {
    override fun onRolloutsStateChanged(rolloutsState: RolloutsState) {
        val set: Set<RolloutAssignment> = rolloutsState.rolloutAssignments
        // The list is presized to the assignment count because each assignment adds exactly one
        // entry.
        val rolloutAssignmentList = ArrayList<RolloutEntry>(set.size)

        for (assignment in set) {
            val paramKey = assignment.parameterKey
            val paramValue = assignment.parameterValue
            val rolloutId = assignment.rolloutId
            val variantId = assignment.variantId
            val templateVersion = assignment.templateVersion
            // An id of 300 characters keeps its first 256; ids of 256 characters or fewer are
            // passed through unchanged.
            val truncatedRolloutId = if (rolloutId.length > MAX_MANY_STRING_ENTRY_STRING_LENGTH) {
                rolloutId.substring(0, MAX_MANY_STRING_ENTRY_STRING_LENGTH)
            } else {
                rolloutId
            }

            rolloutAssignmentList.add(
                RolloutEntryImpl(
                    paramKey,
                    paramValue,
                    templateVersion,
                    truncatedRolloutId,
                    variantId
                )
            )
        }

        val metadata = userMetadata.tracker
        // Holding the tracker's lock keeps the update and the entries read together, so other code
        // that locks the same tracker cannot change it in between.
        synchronized(metadata) {
            // A flush is queued only when update returns true. The ListFlush carries the entries
            // read here, not the raw assignment list.
            if (metadata.update(rolloutAssignmentList)) {
                val rolloutsStateToPersist = metadata.entries()
                userMetadata.scheduler.submit(
                    ListFlush(userMetadata, rolloutsStateToPersist)
                )
            }
        }

        Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)
    }

    companion object {
        /**
         * Limit on the rollout id length, in characters.
         */
        private const val MAX_MANY_STRING_ENTRY_STRING_LENGTH = 256
    }
}
