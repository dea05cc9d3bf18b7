/*
 * Function-like factory that builds one of several objects chosen by its index.
 */
package app.weight

import app.settings2.SettingsHolder
import com.gartedor.fitness.ui.perform.RestTimerDialogFragment

class ServiceFactory(val index: Int): () -> Any? {
    override fun invoke(): Any? {
        // Index 0 gives an AppSettingsHolder, 1 a progress bar helper, 2 the "off" settings mode;
        // any other index returns Unit.
        return when(index) {
            0 -> AppSettingsHolder()
            1 -> RestTimerDialogFragment.createProgressBarHelper()
            2 -> SettingsHolder.Mode.fromValue("off")
            else -> {}
        }
    }
}
