/*
 * Dispatches one of three actions by integer kind, casting payload to the type that branch needs.
 * Kind 0 builds a single-choice gender dialog whose preselected row comes from the stored gender,
 * with one IntRef shared between GenderIndexListener, which records taps, and
 * GenderSelectListener, which applies the choice on confirm. Kind 1 runs a wrapped function, and
 * every other kind hands the train view model a popup-state update.
 */
package app.settings2

import androidx.appcompat.app.AlertDialog
import app.goal.Gender
import app.train.actions.UpdatePopupStateDefaultFunction
import com.gartedor.fitness.ui.settings.SettingsFragmentNew
import com.gartedor.train.TrainFragment
import effects.ViewModelEffects
import kotlin.jvm.internal.Ref
import repository.gender

class SettingsDispatchAction(
    private val kind: Int,
    private val payload: Any
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val fragment = payload as SettingsFragmentNew
                val ctx = fragment.context
                if (ctx != null) {
                    val options = arrayOf(Pair(Gender.Male, 2132018402), Pair(Gender.Female, 2132018401))
                    val selectedIndex = Ref.IntRef()
                    // -1 when the stored gender matches no option
                    selectedIndex.element = options.indexOfFirst {
                        it.first == fragment.viewModel.userSettingRepository.gender
                    }
                    // Labels are resolved in the same order as options, so a row position maps
                    // straight back to its Gender; for example, row 1 is Female.
                    val items = options.map { ctx.getString(it.second) }.toTypedArray()
                    AlertDialog.Builder(ctx).setTitle(2132018717)
                        .setSingleChoiceItems(items, selectedIndex.element, GenderIndexListener(selectedIndex))
                        .setPositiveButton(2132017416, GenderSelectListener(fragment, selectedIndex, options))
                        .setNeutralButton(2132017412, null).show()
                }
            }
            1 -> {
                val action = payload as Function0<*>
                action.invoke()
            }
            else -> {
                val fragment = payload as TrainFragment
                val model = fragment.trainViewModel
                ViewModelEffects.handle(model, UpdatePopupStateDefaultFunction())
            }
        }
    }
}
