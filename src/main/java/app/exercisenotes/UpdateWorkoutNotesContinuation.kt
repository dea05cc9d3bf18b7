/*
 * Performs an exercise note update for a view model as a resumable coroutine body, handing the
 * session id, the exercise id and the note text to the exercise note repository's updateNote.
 * invoke makes a new instance with create and runs it at once with a success(Unit) input. The
 * label field records whether the repository call has started, so a suspended call that later
 * resumes this object finishes through the state 1 branch and returns Unit.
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
    lineNumbers = [167],
    methodName = "invokeSuspend",
    className = "com.gartedor.fitness.ui.notes.WorkoutNotesViewModel\$updateNote\$1"
)
internal class UpdateWorkoutNotesContinuation(
    val viewModel: WorkoutNotesViewModel,
    val exerciseId: String,
    val note: String,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Holds 0 on first entry and 1 after the update starts; anything else is rejected with an
     * IllegalStateException.
     */
    var label: Int = 0

    override fun create(`value`: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Captured exercise id and note are carried into the copy; the scope argument is dropped.
        return UpdateWorkoutNotesContinuation(viewModel, exerciseId,
            note, completion as Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as UpdateWorkoutNotesContinuation).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                val repository = viewModel.exerciseNoteRepository
                // Taken from the view model at run time, so the update uses whatever session id
                // the view model holds when state 0 executes.
                val sessionId = viewModel.sessionId
                // Setting this first matters: if the update suspends, the resume re-enters
                // invokeSuspend and must not start a second update.
                label = 1
                // Runs the suspending call with this continuation as its completion
                val outcome = suspend {
                    repository.updateNote(sessionId, exerciseId, note)
                }.startCoroutineUninterceptedOrReturn(this)
                if (outcome === suspended) {
                    return suspended
                }
            }
            // A failed update surfaces here through getOrThrow; on success the body just ends.
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
