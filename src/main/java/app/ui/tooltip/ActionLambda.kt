/*
 * Runs one of three no-argument actions chosen by an integer id against an untyped target: calling
 * a stored function, opening a single-choice dialog of content environments for a settings
 * fragment, or reading a Compose State's value. The target is cast in each branch, so an id paired
 * with the wrong target type throws ClassCastException.
 */
package app.ui.tooltip

import app.settings2.EnvironmentIndexListener
import app.settings2.EnvironmentSelectListener
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.State
import com.gartedor.fitness.cms.contentful.model.ContentfulEnvironment
import com.gartedor.fitness.ui.settings.SettingsFragmentNew
import kotlin.jvm.internal.Ref

/**
 * The `ActionLambda` class represents a lambda function that takes no arguments and returns a result.
 *
 * @property id Selects which action is run.
 * @property target The object the selected action works on.
 */
internal class ActionLambda(
    private val id: Int,
    private val target: Any?
) : (() -> Any?) {
    override fun invoke(): Any? {
        when (id) {
            0 -> {
                (target as () -> Unit).invoke()
            }

            1 -> {
                val fragment = target as SettingsFragmentNew

                // Without an attached context the dialog can't be built, so the action returns
                // Unit and shows nothing.
                val context = fragment.context ?: return Unit

                val environments = arrayOf(
                    Pair(ContentfulEnvironment.Production, "Production"),
                    Pair(ContentfulEnvironment.ProductionPreview, "Production Preview"),
                    Pair(ContentfulEnvironment.Staging, "Staging"),
                    Pair(ContentfulEnvironment.StagingPreview, "Staging Preview"),
                    Pair(ContentfulEnvironment.Development, "Development"),
                    Pair(ContentfulEnvironment.DevelopmentPreview, "Development Preview")
                )

                // Both dialog listeners receive this same IntRef, so they share one index rather
                // than separate copies.
                val selectedIndex = Ref.IntRef()
                // indexOfFirst gives -1 when the current environment isn't listed, which leaves no
                // item checked; Staging, for example, gives 2 and checks the third row.
                selectedIndex.element = environments.indexOfFirst {
                    it.first == fragment.viewModel.environmentRepository.currentEnvironment()
                }

                // Labels keep the order of the pairs, so a row index maps straight back to its
                // environment.
                val items = environments.map { it.second }.toTypedArray()
                // The cancel button has a null listener, so it only closes the dialog.
                AlertDialog
                    .Builder(context)
                    .setTitle("Content Environment")
                    .setSingleChoiceItems(
                        items,
                        selectedIndex.element,
                        EnvironmentIndexListener(selectedIndex)
                    )
                    .setPositiveButton(
                        R.string.simple_ok,
                        EnvironmentSelectListener(
                            fragment,
                            selectedIndex,
                            environments
                        )
                    )
                    .setNeutralButton(R.string.simple_cancel, null)
                    .show()
            }

            else -> {
                // Every id other than 0 or 1 lands here, so id 5 also reads the State.
                return (target as State<*>).value
            }
        }

        // Branches 0 and 1 return Unit to satisfy the Any? result type.
        return Unit
    }
}
