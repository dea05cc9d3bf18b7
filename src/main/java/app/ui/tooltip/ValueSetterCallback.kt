/*
 * Routes one incoming value by kind. For 0 it is stored as a Float into target's value. Any other
 * kind treats target as a CreateAccountActivity whose view model gets the value as its name.
 */
package app.ui.tooltip

import X.q0_2
import com.gartedor.fitness.ui.authentication.create.CreateAccountActivity

class ValueSetterCallback(
    private val kind: Int,
    private val target: Any,
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (kind) {
            0 -> (target as q0_2<Float>).value = value as Float
            else -> {
                val activity = target as CreateAccountActivity
                val text = value as String
                val viewModel = activity.getViewModel()
                // Surrounding whitespace is stripped before storing, then updateState runs after
                // name is set.
                viewModel.name = text.trim()
                viewModel.updateState()
            }
        }
    }
}
