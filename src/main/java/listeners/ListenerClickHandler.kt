package listeners

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import com.gartedor.fitness.cms.contentful.model.ContentfulEnvironment
import com.gartedor.fitness.ui.settings.SettingsFragment

/**
 * The "fetch environment from clipboard" row: the content environment whose id is on the
 * clipboard is stored and the rows redrawn; other clipboard text is reported and ignored.
 */
class ListenerClickHandler(val fragment: SettingsFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val context = fragment.context ?: return
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val text = clipboard.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.coerceToText(context)?.toString()?.trim()
        val environment = ContentfulEnvironment.entries.firstOrNull { it.id == text }
        if (environment == null) {
            Toast.makeText(context, "No environment on the clipboard", Toast.LENGTH_SHORT).show()
            return
        }
        fragment.viewModel.cmsProvider.saveEnvironment(environment)
        fragment.updateSettingValues()
        fragment.contentRefresher.forceFullSync()
    }
}
