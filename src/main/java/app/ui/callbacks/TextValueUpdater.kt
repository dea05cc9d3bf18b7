/*
 * Callback switched by kind. Kinds 0 and 1 return Unit, and any other kind returns whatever
 * WeightInputView.notifyValueChanged returns.
 */
package app.ui.callbacks

import com.gartedor.fitness.ui.custom.edit.CustomExerciseAdapter
import com.gartedor.fitness.ui.followAlong.completed.FollowAlongWorkoutCompletedFragment
import com.gartedor.fitness.ui.perform.view.WeightInputView

// Kind 0 updates the adapter's title, kind 1 handles back press, any other kind forwards weight text
class TextValueUpdater(
    val kind: Int,
    val target: Any
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val adapter = target as CustomExerciseAdapter
                val newTitle = value as String
                val found = adapter
                // The comparison skips a redraw when the title is unchanged. Only the item at
                // position 0 is refreshed, so setting "Legs" twice redraws once.
                if (found.title != newTitle) {
                    found.title = newTitle
                    found.notifyItemChanged(0)
                }
                return Unit
            }
            1 -> {
                val activity = target as FollowAlongWorkoutCompletedFragment
                val callback = value as androidx.activity.OnBackPressedCallback
                // A pending forced update takes precedence. The user modal check runs only when no
                // forced update is needed.
                if (activity.viewModel.forceUpdateNecessary) {
                    activity.openForceUpdate()
                } else {
                    activity.checkIfUserModalWillShow()
                }
                return Unit
            }
            else -> {
                return WeightInputView.notifyValueChanged(target as WeightInputView, value as String?)
            }
        }
    }
}
