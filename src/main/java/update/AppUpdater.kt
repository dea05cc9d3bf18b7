package update

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Sends the user to the app's store page to install the update: the store app when there is one,
 * the store's web page otherwise.
 */
class AppUpdater {
    /** Opens the store page of packageName, as update does. */
    fun openStore(context: Context, packageName: String) = update(context, packageName)

    fun update(context: Context, packageName: String) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
            )
        }
    }
}
