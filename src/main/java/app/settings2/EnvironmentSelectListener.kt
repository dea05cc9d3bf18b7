/*
 * Confirm handler for picking a content environment: it takes the option at the index held in the
 * shared IntRef, saves that environment, forces a full sync and then starts a content refresh.
 */
package app.settings2

import android.app.ProgressDialog
import android.content.DialogInterface
import com.gartedor.fitness.cms.contentful.model.ContentfulEnvironment
import com.gartedor.fitness.ui.settings.SettingsFragmentNew
import kotlin.jvm.internal.Ref

internal class EnvironmentSelectListener(
    private val fragment: SettingsFragmentNew,
    private val selectedIndex: Ref.IntRef,
    private val options: Array<Pair<ContentfulEnvironment, String>>
) : DialogInterface.OnClickListener {
    override fun onClick(
        di: DialogInterface, i: Int
    ) {
        val env = options[selectedIndex.element].first
        fragment.viewModel.cmsProvider.saveEnvironment(env)
        fragment.contentRefresher.forceFullSync()
        // With no context, neither the progress dialog nor the refresh runs here; otherwise the
        // non-cancelable dialog stays up until the refresh callback dismisses it.
        fragment.context?.let { ctx ->
            val dialog = ProgressDialog(ctx).apply {
                setTitle("Fetching content")
                setMessage("This may take some time")
                setCancelable(false)
                show()
            }
            fragment.contentRefresher.refresh { dialog.dismiss() }
        }
    }
}
