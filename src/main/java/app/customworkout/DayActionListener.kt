/*
 * Handles the row actions of the custom workout screen: sharing a day, confirming deletion,
 * opening the editor and starting a workout. Each action reads what it needs from the fragment's
 * sharedViewModel: the realm, workoutId, sharing repo and tracking use case. Deletion is a
 * two-step path: this class only shows a dialog, and DialogClickListener with kind 0 does the
 * realm delete and leaves the screen.
 */
package app.customworkout

import com.gartedor.fitness.R

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.di.ActionPerformWorkout
import app.share.ShareController
import com.gartedor.contentful.sync.room.workoutOverview.WorkoutSessionType
import com.gartedor.fitness.common.db.model.SavedCustomDay
import com.gartedor.fitness.common.model.SharedItem
import com.gartedor.fitness.ui.custom.edit.workout.EditCustomWorkoutActivity
import com.gartedor.fitness.ui.custom.plan.PlanDayAdapter
import com.gartedor.fitness.ui.custom.workut.ViewCustomWorkoutFragment
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.launch
import androidx.fragment.app.FragmentActivity
import com.gartedor.fitness.common.db.model.deleteFromRealmWithRelationships
import androidx.navigation.fragment.findNavController
import android.content.DialogInterface

class DayActionListener(fragment: ViewCustomWorkoutFragment, day: SavedCustomDay) :
    PlanDayAdapter.DayActionListener {

    private val fragment: ViewCustomWorkoutFragment
    private val day: SavedCustomDay

    override fun onStartDrag(viewHolder: PlanDayAdapter.DayViewHolder) {}
    /**
     * Despite the name, a click shares the day: it is looked up by dayId in the view model's
     * realm, and its actualDay is passed to ShareController. If either is missing, nothing
     * happens.
     */
    override fun onDayClicked(dayId: String) {
        val viewModel = fragment.sharedViewModel
        val callback = MessageCallback(fragment)
        val analyticsProvider = fragment.userViewModel.analyticsProvider
        val actualDay = SavedCustomDay.Query.day(dayId, viewModel.realm)?.actualDay
        if (actualDay != null) {
            ShareController(analyticsProvider, viewModel.sharingServiceRepo).doShareItem(SharedItem(actualDay), callback)
        }

    }

    /**
     * The dialog's delete button acts on the view model's workoutId, not on dayId. A detached
     * fragment (null context) shows no dialog, and the neutral button only dismisses it.
     */
    override fun onDeleteDay(dayId: String) {
        val context = fragment.context
        if (context != null) {
            AlertDialog.Builder(context)
                .setTitle(R.string.warning)
                .setMessage(R.string.custom_workout_delete_confirmation)
                .setNegativeButton(R.string.label_delete, DialogClickListener(fragment, 0))
                .setNeutralButton(R.string.cancel, null)
                .show()

        }
    }

    /**
     * The editor is opened for the view model's workoutId. Nothing starts if the fragment has no
     * context.
     */
    override fun onEditDay(dayId: String) {
        val context = fragment.context
        if (context != null) {
            val i = EditCustomWorkoutActivity.IntentBuilder
            fragment.startActivity(
                i.createIntent(context, fragment.sharedViewModel.workoutId)
            )
        }
    }

    override fun onStartWorkout(dayId: String) {
        // Tracking runs in a coroutine, so the navigation below does not wait for it to finish.
        fragment.lifecycleScope.launch {
            fragment.sharedViewModel.workoutTrackingUseCase.trackWorkoutStarted(
                dayId,
                day.name,
                fromPlan = false,
                source = "tracking"
            )
        }
        // The destination gets the constructor's day.uuid and name, while tracking above uses the
        // dayId argument.
        NavHostFragment.findNavController(fragment).navigate(
            ActionPerformWorkout(
                name = day.name,
                planId = "",
                dayId = day.uuid,
                type = WorkoutSessionType.EvroTix,
                sessionId = null,
                fromScreen = null
            )
        )
    }

    init {
        this.fragment = fragment
        this.day = day
    }

    class MessageCallback(private val fragment: ViewCustomWorkoutFragment) : ShareController.ShareCallback {

        override fun showMessage(message: String) {
            // Duration -1 is Snackbar.LENGTH_SHORT. The !! throws if the fragment's binding is
            // already gone.
            Snackbar.make(fragment.binding!!.recyclerView, message, -1).show()
        }

        override fun getHostActivity(): FragmentActivity? {
            return fragment.getActivity()
        }
    }
}

/**
 * The confirm button of the custom workout screen's dialogs. Kind 0 (delete) removes the shown
 * saved workout with its exercises and leaves the screen; a workout already gone is skipped.
 */
class DialogClickListener(private val fragment: ViewCustomWorkoutFragment, private val kind: Int) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // Any kind other than 0 does nothing.
        if (kind == 0) {
            val viewModel = fragment.sharedViewModel
            // executeTransaction runs synchronously, so the row is deleted before navigateUp
            // leaves the screen. Re-querying inside the transaction with its realm lets the ?.
            // skip a day already removed.
            viewModel.realm.executeTransaction { realm ->
                SavedCustomDay.Query.day(viewModel.workoutId, realm)?.deleteFromRealmWithRelationships()
            }
            fragment.findNavController().navigateUp()
        }
    }
}
