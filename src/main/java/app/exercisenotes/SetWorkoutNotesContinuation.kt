/*
 * Runs a note update for a view model as a resumable coroutine body, passing the view model's
 * session id with the stored workout id, exercise id and note text to the workout notes
 * repository's updateNote. The lambda arguments are copied into fields at construction and copied
 * again by create, so each run works on its own instance. invokeSuspend moves from label 0, which
 * starts the repository call, to label 1, which receives the outcome if that call suspended, and
 * then returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.exercisenotes

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

@DebugMetadata(
    sourceFile = "WorkoutNotesViewModel.kt",
    lineNumbers = [209],
    methodName = "invokeSuspend",
    className = "com.gartedor.fitness.ui.notes.WorkoutNotesViewModel\$setDorroZo\$1"
)
internal class SetWorkoutNotesContinuation(
    val viewModel: WorkoutNotesViewModel,
    val workoutId: String,
    val exerciseId: String,
    val note: String,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * 0 means the update has not been started, 1 means it has; other values reach the
     * IllegalStateException branch.
     */
    var label: Int = 0

    override fun create(`value`: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The CoroutineScope passed as value is not kept; only the four captured values and the
        // completion carry over.
        return SetWorkoutNotesContinuation(viewModel, workoutId, exerciseId, note,
            completion as Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        // Starting with success(Unit) makes the state 0 getOrThrow a no-op on the first run.
        return (create(p1, p2) as SetWorkoutNotesContinuation).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                val repository = viewModel.workoutNotesRepository
                // The session id is read from the view model when the body first runs, not when
                // this object is built, so a change in between is picked up.
                val sessionId = viewModel.sessionId
                // Updated before starting the call so a later resume of this object skips straight
                // to state 1 instead of repeating the update.
                label = 1
                // Runs the suspending call with this continuation as its completion
                val outcome = suspend {
                    repository.updateNote(sessionId, workoutId, exerciseId, note)
                }.startCoroutineUninterceptedOrReturn(this)
                if (outcome === suspended) {
                    return suspended
                }
            }
            // Rethrows a failed update result; a successful result falls through to return Unit.
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
