/*
 * Zero-argument callback whose work is chosen by kind: kind 0 casts target and argument, then
 * passes the goal's dailyGoal to the fragment view model's onHabitClick; other kinds take the
 * second branch.
 */
package progress.navigation

import A.B0_2
import b1.d_2
import b1.h_2
import com.gartedor.gartedor66.progress.ui.GS66ProgressFragment
import progress.ProgressDailyGoal

class ProgressCallback(
    val kind: Int,
    val target: Any,
    val argument: Any,
) : Function0<Any> {
    override fun invoke(): Any =
        when (kind) {
            0 -> {
                // A target or argument of the wrong type throws ClassCastException here.
                val fragment = target as GS66ProgressFragment
                val challenge = argument as ProgressDailyGoal
                GS66ProgressFragment.CARD_HEIGHT
                fragment.viewModel.onHabitClick(challenge.dailyGoal)
            }
            else -> h_2(-(target as d_2).w((argument as B0_2).a_6.d()))
        }
}
