/*
 * A no-argument function object whose result depends on kind. Kind 0 builds the intro view model
 * factory from the fragment's user view model, day loader and navigation arguments. Kind 1 opens
 * the privacy notice in the in-app web view from the notification screen. Any other kind asks the
 * system to show the same page from settings. The return type is Any, so one class can serve both
 * as a factory provider and as a click action.
 */
package app.followalongintro

import android.content.Intent
import android.net.Uri
import app.ui.collapse.BaseScreenFragment
import com.gartedor.fitness.ui.followAlong.intro.FollowAlongIntroFragment
import com.gartedor.fitness.ui.settings.SettingsFragmentNew
import com.gartedor.fitness.ui.webview.GsWebViewActivity
import followalongintro.FollowAlongIntroViewModel
import onboarding.SelectNotificationFragment

class NavigationAction(
  private val target: BaseScreenFragment, private val kind: Int,
) : () -> Any {

  override fun invoke(): Any {
    return when (kind) {
      0 -> {
        val fragment = target as FollowAlongIntroFragment
        FollowAlongIntroViewModel.Factory(
          fragment.userViewModel,
          fragment.args.workout,
          fragment.args.resumeSessionId,
          fragment.args.planId,
          fragment.dayLoader,
          fragment.args.fromScreen,
        )
      }
      1 -> {
        val fragment = target as SelectNotificationFragment
        // privacy notice in the in-app web view
        val intent = Intent(fragment.requireActivity(), GsWebViewActivity::class.java)
        // With CLEAR_TOP and SINGLE_TOP, an already running web view activity is brought forward
        // and receives the new intent instead of a second copy being stacked.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        intent.putExtra("EXTRA_LINK", "https://support.company.example/en-US/pages/privacy-notice")
        fragment.startActivity(intent)
        // Returns Unit so this branch still yields a value for invoke.
        Unit
      }
      else -> {
        val fragment = target as SettingsFragmentNew
        // ACTION_VIEW with a data URI lets the system pick an app to show the page, and
        // startActivity throws ActivityNotFoundException if no app can handle it.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("https://support.company.example/en-US/pages/privacy-notice")
        fragment.startActivity(intent)
        Unit
      }
    }
  }
}
