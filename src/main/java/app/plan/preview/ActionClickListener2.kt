/*
 * Dispatches a click on an integer action code to one of several screens, casting the held target
 * to the type that code expects. Code 0 closes the plan preview, 1 selects the female gender on
 * the gender screen, 2 opens a single-choice dialog of content environments on the settings
 * screen, and any other code passes the click to the carousel activity. If a code is paired with
 * the wrong target, the click fails with a ClassCastException.
 */
package app.plan.preview

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.goal.Gender2
import onboarding.SelectGenderFragment
import app.settings2.EnvironmentClickListener
import app.settings2.SelectedIndexListener2
import com.gartedor.fitness.cms.contentful.model.ContentfulEnvironment
import com.gartedor.fitness.ui.athlete.plan.PlanPreviewFragment
import com.gartedor.fitness.ui.settings.SettingsFragment
import io.intercom.android.sdk.activities.IntercomCarouselActivity
import kotlin.jvm.internal.Ref

/**
 * The target is typed as Any, so only the cast inside each branch checks it against the action
 * code.
 */
class ActionClickListener2(val actionType: Int, val target: Any) : View.OnClickListener {

    override fun onClick(view: View?) {
        when(actionType) {
            0 -> {
                (target as PlanPreviewFragment).onCloseClick()
            }
            1 -> {
                (target as SelectGenderFragment).viewModel.selectGender(Gender2.Female)
            }
            2 -> {
                val fragment = target as SettingsFragment
                val context = fragment.context
                // When the fragment has no context, the dialog is skipped and the click does
                // nothing.
                if (context != null) {
                    val pairs = arrayOf(
                        Pair(ContentfulEnvironment.Production, "Production"),
                        Pair(ContentfulEnvironment.ProductionPreview, "Production Preview"),
                        Pair(ContentfulEnvironment.Staging, "Staging"),
                        Pair(ContentfulEnvironment.StagingPreview, "Staging Preview"),
                        Pair(ContentfulEnvironment.Development, "Development"),
                        Pair(ContentfulEnvironment.DevelopmentPreview, "Development Preview")
                    )
                    // Index of the environment currently in use, -1 when it is not in the list
                    val selectedIndex = Ref.IntRef()
                    // Compares each listed environment with the loaded one. For example, if
                    // Staging is loaded, index 2 is preselected; if nothing matches, -1 leaves no
                    // item checked.
                    selectedIndex.element = pairs.indexOfFirst {
                        it.first == fragment.viewModel.cmsProvider.loadEnvironment()
                    }
                    // The names keep the order of pairs, so one index refers to the same entry in
                    // both the dialog list and the array passed to the positive-button listener.
                    val names = pairs.map { it.second }
                    // The same IntRef is given to both dialog listeners, so they share one mutable
                    // index. The neutral button has no listener, so it only closes the dialog.
                    AlertDialog.Builder(context).setTitle("Content Environment")
                        .setSingleChoiceItems(names.toTypedArray(), selectedIndex.element, SelectedIndexListener2(selectedIndex))
                        .setPositiveButton(2132017416, EnvironmentClickListener(fragment, selectedIndex, pairs))
                        .setNeutralButton(2132017412, null).show()
                }
            }
            else -> {
                // Covers every action code other than 0, 1 and 2.
                IntercomCarouselActivity.w(target as IntercomCarouselActivity, view)
            }
        }
    }
}
