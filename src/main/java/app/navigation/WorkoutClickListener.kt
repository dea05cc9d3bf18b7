/*
 * Click listener shared by three screens, chosen by kind. Kind 0 starts the previewed workout,
 * kind 1 opens the custom workout editor, and any other kind forwards the click to the rest
 * timer's sound handler. A kind paired with the wrong fragment throws ClassCastException.
 */
package app.navigation

import android.view.View
import androidx.fragment.app.Fragment
import app.contentsync.Workout2
import app.fragments.ReportStartWorkoutCoroutine
import com.gartedor.fitness.ui.athlete.day.WorkoutPreviewViewState
import com.gartedor.fitness.ui.custom.edit.workout.EditCustomWorkoutActivity
import com.gartedor.fitness.ui.custom.home.CustomHomeFragment
import com.gartedor.fitness.ui.perform.RestTimerDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class WorkoutClickListener(val fragment: Fragment, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val f = fragment as BaseWorkoutPreviewFragment<Workout2>
                BaseWorkoutPreviewFragment.LEVEL_ICONS
                val state = f.workoutViewModel.currentViewState
                val content = state as? WorkoutPreviewViewState.Content<*>
                // Nothing happens unless the state is Content. The start report runs on IO in
                // GlobalScope, so it is not cancelled with the view model, and bindWorkout runs
                // immediately without waiting for it.
                content?.let {
                    val viewModel = f.workoutViewModel
                    (viewModel.currentViewState as? WorkoutPreviewViewState.Content<*>)?.let { c ->
                        GlobalScope.launch(Dispatchers.IO) {
                            ReportStartWorkoutCoroutine(viewModel, c.workout)
                        }
                    }
                    val workout = it.workout
                    f.bindWorkout(workout)
                }
            }
            1 -> {
                val f2 = fragment as CustomHomeFragment
                val fab = f2.fabMenu
                // An expanded FAB menu is collapsed before tracking; a null menu is skipped.
                if (fab != null && fab.expanded) {
                    fab.animate(false)
                }
                f2.viewModel.analytics.trackCreateWorkoutClicked()
                val ctx = f2.context
                // The editor starts only when the fragment has a context; when it has none, the
                // click is tracked but nothing opens.
                ctx?.let {
                    EditCustomWorkoutActivity.defaultCode
                    val intent = EditCustomWorkoutActivity.IntentBuilder.createIntent(it, null)
                    f2.startActivity(intent)
                }
            }
            else -> {
                val f3 = fragment as RestTimerDialogFragment
                f3.onSoundButtonClick(v)
            }
        }
    }
}
