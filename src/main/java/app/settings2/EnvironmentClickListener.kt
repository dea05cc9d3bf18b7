package app.settings2

import android.app.ProgressDialog
import android.content.DialogInterface
import app.ui.callbacks.ListEmptyOrDismissHandler
import com.gartedor.fitness.cms.contentful.model.ContentfulEnvironment
import com.gartedor.fitness.ui.settings.SettingsFragment
import kotlin.jvm.internal.Ref

/**
 * CMS environment
 */
class EnvironmentClickListener(private val fragment: SettingsFragment, private val selectedIndex: Ref.IntRef, private val pairs: Array<Pair<ContentfulEnvironment, Int>>) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // The new environment is stored and the settings redrawn before the full sync and refresh
        // start.
        pairs[selectedIndex.element].first.let { environment ->
            fragment.viewModel.cmsProvider.saveEnvironment(environment)
            fragment.updateSettingValues()
            fragment.contentRefresher.forceFullSync()
            fragment.context?.let {
                ProgressDialog(it).apply {
                    setTitle("Fetching content")
                    setMessage("This may take some time")
                    // Back presses and outside taps cannot close it; the dialog itself is handed
                    // to the refresh handler.
                    setCancelable(false)
                    show()
                    fragment.contentRefresher.refresh(ListEmptyOrDismissHandler(this, 1))
                }
            }
        }
    }
}
