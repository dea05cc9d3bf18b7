/*
 * Rebuilds the explore home screen's navigation arguments from a Bundle. tabId is read only when
 * NavArgsHelper.hasArgument reports it; otherwise it falls back to the empty string, the same as
 * the constructor default.
 */
package explore

import android.os.Bundle
import androidx.navigation.NavArgs
import app.ui.main.NavArgsHelper

data class ExploreHomeFragmentArgs(
    val tabId: String? = ""
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ExploreHomeFragmentArgs {
            val __tabId: String?
            if (NavArgsHelper.hasArgument(bundle, "bundle", ExploreHomeFragmentArgs::class.java, "tabId")) {
                __tabId = bundle.getString("tabId")
            } else {
                __tabId = ""
            }
            return ExploreHomeFragmentArgs(__tabId)
        }
    }
}
