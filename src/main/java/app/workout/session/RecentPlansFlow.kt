/*
 * Wraps a flow of stored sessions so that each list it emits keeps only sessions with enough
 * progress for their type, mapped to plan id and date. Collecting this flow collects the source,
 * and every source list passes through the nested collector before it reaches the downstream
 * collector.
 */
package app.workout.session

import app.workoutsession.PlanData
import com.gartedor.contentful.sync.room.workoutOverview.WorkoutSessionType
import com.gartedor.fitness.data.workoutSession.realmmodel.WorkoutSession
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class RecentPlansFlow(
    public val source: Flow<List<WorkoutSession?>>,
) : Flow<List<PlanData>> {
    override suspend fun collect(collector: FlowCollector<List<PlanData>>) {
        this.source.collect(RecentPlansFlow.RecentPlansCollector(collector))
    }

    public class RecentPlansCollector(public val collector: FlowCollector<List<PlanData>>) :
        FlowCollector<List<WorkoutSession?>> {
        override suspend fun emit(value: List<WorkoutSession?>) {
            this.collector.emit(
                value.filter {
                    // These types, and entries with no type, pass with any progress above zero. A
                    // null session scores 0 and is dropped here, so filterNotNull only narrows the
                    // type.
                    when (it?.workoutType) {
                        WorkoutSessionType.Athlete, WorkoutSessionType.EvroTix, WorkoutSessionType.CustomPlan, null -> WorkoutCompletion.completionPercent(
                            it
                        ) > 0
                        // These types need at least half done, so a session at 49% is dropped.
                        WorkoutSessionType.DrataVio, WorkoutSessionType.Community -> WorkoutCompletion.completionPercent(
                            it
                        ) >= 50
                        else -> false
                    }
                }.filterNotNull().map { PlanData(it.planId, it.date) })
            return Unit
        }
    }
}
