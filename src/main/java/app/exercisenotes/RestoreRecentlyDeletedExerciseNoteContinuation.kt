/*
 * Saves nothing by itself but drives one view-model task as a resumable coroutine body: it calls
 * the exercise note repository's hasNote with the deleted note's id and then completes with Unit.
 * invoke builds a fresh instance through create and starts it. invokeSuspend is a two-state
 * machine keyed on label, where state 0 starts the repository call and state 1 handles the result
 * delivered after a suspension.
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
    lineNumbers = [197],
    methodName = "invokeSuspend",
    className = "com.gartedor.fitness.ui.notes.WorkoutNotesViewModel\$restoreRecentlyDeletedExerciseNote\$1"
)
internal class RestoreRecentlyDeletedExerciseNoteContinuation(
    val viewModel: WorkoutNotesViewModel,
    val deletedNote: ExerciseNoteModel,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Resume state: 0 before the first run, 1 after the repository call has begun; any other value
     * makes invokeSuspend throw.
     */
    var label: Int = 0

    override fun create(`value`: Any?, completion: Continuation<*>): Continuation<Unit> {
        return RestoreRecentlyDeletedExerciseNoteContinuation(viewModel,
            deletedNote, completion as Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        // Each invocation gets its own instance, so concurrent launches never share a label; the
        // success(Unit) argument only feeds the state 0 check.
        return (create(p1, p2) as RestoreRecentlyDeletedExerciseNoteContinuation).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                val repository = viewModel.exerciseNoteRepository
                val noteId = deletedNote.id
                // Must be set before the call, because a suspended call resumes this same object
                // and has to land in the state 1 branch.
                label = 1
                // Runs the suspending call with this continuation as its completion
                val outcome = suspend { repository.hasNote(noteId) }.startCoroutineUninterceptedOrReturn(this)
                if (outcome === suspended) {
                    return suspended
                }
            }
            // A failure from hasNote arrives here as a failed Result and getOrThrow rethrows it to
            // the caller's completion.
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
