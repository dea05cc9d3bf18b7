/*
 * Handles the completed-workout toolbar menu. Reload and share run their coroutines in the
 * fragment's lifecycle scope, notes navigates with the session id, and delete asks for
 * confirmation before calling deleteWorkout. The same class also implements J0_2, and its b method
 * reads a different kind of target.
 */
package app.history.workout

import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import callbacks.GestureScopeCallback
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.history.ViewCompletedWorkoutFragment
import io.sentry.J0_2
import io.sentry.L_2
import io.sentry.android.core.internal.gestures.c_2
import kotlinx.coroutines.launch

// Shared by the completed-workout toolbar (target is the fragment) and the gesture scope callback (target is the gesture listener)
class ToolbarMenuClickListener(val target: Any) : Toolbar.OnMenuItemClickListener, J0_2 {
    override fun onMenuItemClick(it: MenuItem): Boolean {
        // This method works only when target is the fragment; any other target fails this cast.
        val fragment = target as ViewCompletedWorkoutFragment
        when (it.itemId) {
            R.id.workout_reload -> fragment.lifecycleScope.launch { ReloadWorkoutCoroutine(fragment).run() }
            R.id.workout_notes -> fragment.findNavController().navigate(ViewWorkoutNotesAction(fragment.summaryViewModel.args.sessionId))
            // With no context attached, no dialog is shown, yet the click still counts as handled.
            R.id.workout_delete -> fragment.context?.let { context ->
                AlertDialog.Builder(context)
                    .setTitle(R.string.workout_delete_title)
                    .setMessage(R.string.workout_delete_message)
                    .setNegativeButton(R.string.workout_complete_delete) { _, _ -> fragment.deleteWorkout() }
                    .setNeutralButton(R.string.cancel, null)
                    .show()
            }
            R.id.workout_share -> fragment.lifecycleScope.launch { ShareWorkoutCoroutine(fragment).run() }
            else -> return false
        }
        // Returning true marks the four known items as consumed, while other ids return false so
        // the click is not claimed.
        return true
    }

    override fun b(scope: L_2) {
        val listener = target as c_2
        scope.u(GestureScopeCallback(listener, scope))
    }
}
