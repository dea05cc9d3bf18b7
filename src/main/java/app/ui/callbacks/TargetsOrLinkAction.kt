/*
 * String callback switched by kind. Kind 0 ignores the string and reports the reps set row's reps
 * field as a StepSetTarget. Any other kind treats the string as a link key on the settings
 * fragment. It starts a view intent only for "privacy", and every other key is ignored.
 */
package app.ui.callbacks

import android.content.Intent
import android.net.Uri
import com.gartedor.fitness.ui.custom.edit.ExerciseSetTargetsEditorView
import com.gartedor.fitness.ui.perform.viewModel.RepsInputHelper
import com.gartedor.fitness.ui.settings.SettingsFragmentNew

// Kind 0 reports a reps target from a set row; any other kind opens the privacy link
class TargetsOrLinkAction(
    val kind: Int, val target: Any,
) : (String) -> Unit {
    override fun invoke(value: String) {
        when (kind) {
            0 -> {
                val found = target as ExerciseSetTargetsEditorView.RepsSetRow
                // When the row has no target, the edit is not reported.
                if (found.hasTarget) {
                    val reps = RepsInputHelper.repsFrom(found.repsInput.text)
                    val target = ExerciseSetTargetsEditorView.StepSetTarget(reps)
                    found.onTargetChanged(target)
                }
            }
            else -> {
                val listener = target as SettingsFragmentNew
                when (value) {
                    "privacy" -> {
                        val uri = Uri.parse("https://support.example/en-US/pages/privacy-notice")
                        val browserIntent = Intent(Intent.ACTION_VIEW, uri)
                        listener.startActivity(browserIntent)
                    }
                }
            }
        }
    }
}
