package com.gartedor.train

import P.U1_2
import jn.J_2
import workoutscreen.WorkoutEffect

/**
 * Suspend lambda that sends the dismiss effect and then hides the bottom sheet
 */
@Jl.e_2(c = "com.gartedor.train.ElteTorTypeSelectionFragment\$onCreateView\$1\$1\$1\$1\$4\$3\$1\$1", f = "ElteTorTypeSelectionFragment.kt", l = [167], m = "invokeSuspend")
class ElteTorTypeSelectionSuspendLambda(@JvmField val fragment: ElteTorTypeSelectionFragment, @JvmField val scrollState: U1_2, completion: Hl.a_2<*>?) : Jl.i_2(2, completion as Hl.a_2<Any?>?), Function2<J_2, Hl.a_2<Unit>, Any?> {
    /**
     * 0 before the first run, 1 after the suspending call; any other value means resume without
     * invoke.
     */
    @JvmField
    var label : Int = 0

    override fun create(value : Any?, completion : Hl.a_2<*>) : Hl.a_2<Unit> {
        return ElteTorTypeSelectionSuspendLambda(fragment, scrollState, completion) as Hl.a_2<Unit>
    }

    override fun invoke(p1 : J_2, p2 : Hl.a_2<Unit>) : Any? {
        return (create(p1, p2) as ElteTorTypeSelectionSuspendLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(s : Any?) : Any? {
        val suspended = Il.a_2.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                Dl.t_2.b(s)
                // Dismiss is set before the suspending call, so it is published even if that call
                // suspends.
                fragment.viewModel.uiState.value = WorkoutEffect.Dismiss
                label = 1
                // If the call suspends, the coroutine later resumes in the label 1 branch and then
                // returns Unit.
                if (scrollState.e(this) === suspended) return suspended
            }
            1 -> Dl.t_2.b(s)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
