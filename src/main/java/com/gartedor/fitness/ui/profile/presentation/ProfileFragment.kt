/*
 * Shows the profile screen in Compose and turns one-time actions from the actions view model into
 * navigation, the messenger or a log-out dialog. collectData consumes the actions view model's
 * event stream for as long as the view is at least STARTED. renderContent reads the state of both
 * view models and passes it to the shared layout. Each onResume refreshes the screen and shows the
 * activity's banner.
 */
package com.gartedor.fitness.ui.profile.presentation

import android.app.AlertDialog
import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.compose.wrappers.ContentWrapper.WrapContent
import app.flow.collect
import app.intercom.IntercomManager
import app.loyalty.ProfileLoyaltyCardProvider
import explanation.ui.exercise.FragmentActionRunner
import app.ui.banner.BannerHost
import com.gartedor.fitness.ui.profile.presentation.actionsBottomSheet.ProfileActionsViewModel
import com.gartedor.inbox.ui.view.model.InboxKind
import dev.isDev
import java.io.Serializable
import javax.inject.Inject
import kotlinx.coroutines.launch
import profile.ProfileScreenResources
import profile.ui.ProfileBaseFragment
import profile.ui.ProfileDialogClickListener
import profile.ui.ProfileScreenLayout
import profile2.ProfileAction

class ProfileFragment : ProfileBaseFragment() {

    @Inject
    lateinit var intercom: IntercomManager

    @Inject
    lateinit var helper: FragmentActionRunner

    @Inject
    lateinit var config: ProfileLoyaltyCardProvider

    private val intercomLazy by lazy { intercom }

    /**
     * Supplies the profile state, including the flag that can switch the page to the dark theme in
     * dev builds.
     */
    private val profileViewModel: ProfileViewModel by viewModels()
    /**
     * Its events drive collectData and its state feeds renderContent.
     */
    val actionsViewModel: ProfileActionsViewModel by viewModels()

    override fun getTitleResId(): Int? = 2131100603

    private val navigateUp: () -> Unit = { findNavController().navigateUp() }

    val lazyLauncher by lazy { helper() as ProfileScreenResources }

    /**
     * The job runs in the view lifecycle's scope, so it ends when the view is destroyed.
     * repeatOnLifecycle restarts collection at each STARTED and cancels it at STOPPED, so no
     * navigation runs while the fragment is not visible.
     */
    override fun collectData() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                actionsViewModel.events.collect(this) { event ->
                    when (event) {
                        ProfileAction.ShowRewards -> {
                            val rewards = InboxKind.Rewards
                            val navController = findNavController()
                            // The destination reads the inbox kind from its arguments
                            val bundle = Bundle()
                            // Picks the put method from InboxKind's runtime type, trying
                            // Parcelable first. If InboxKind implements neither interface, the
                            // bundle goes out without "inbox_kind".
                            if (Parcelable::class.java.isAssignableFrom(InboxKind::class.java)) {
                                bundle.putParcelable("inbox_kind", rewards as Parcelable)
                            } else if (Serializable::class.java.isAssignableFrom(InboxKind::class.java)) {
                                bundle.putSerializable("inbox_kind", rewards as Serializable)
                            }
                            navController.navigate(2131361911, bundle, null)
                        }
                        ProfileAction.ShowGartedorLabs ->
                            findNavController().navigate(2131362929, null, null)
                        // ActionOnlyNavDirections sends no arguments, unlike the rewards route
                        // above.
                        ProfileAction.ShowLoyaltyOverview ->
                            findNavController().navigate(ActionOnlyNavDirections(2131361873))
                        ProfileAction.ShowIntercomMessenger -> intercom.showMessenger()
                        ProfileAction.ShowSettings ->
                            findNavController().navigate(2131362895, null, null)
                        ProfileAction.ShowLogOut ->
                            context?.let {
                                AlertDialog.Builder(it)
                                    .setTitle(2132018735)
                                    .setMessage(2132018734)
                                    .setNeutralButton(2132017412, null)
                                    .setNegativeButton(2132017413, ProfileDialogClickListener(0, this@ProfileFragment))
                                    .show()
                            }
                    }
                }
            }
        }
    }

    @Composable
    override fun renderContent() {
        // collectAsStateWithLifecycle stops collecting when the lifecycle drops below STARTED, so
        // the UI only reads fresh values while visible.
        val profileState = profileViewModel.state.collectAsStateWithLifecycle()
        val actionsState = actionsViewModel.state.collectAsStateWithLifecycle()
        // The dark theme applies only when isDev() is true and the state flag is set. In a release
        // build the flag has no effect.
        WrapContent(isDev() && profileState.value.isDevPageDarkThemeEnabled) {
            // The layout object is built from this fragment and both state holders, then invoked
            // to emit the UI.
            ProfileScreenLayout(this@ProfileFragment, profileState, actionsState)()
        }
    }

    override fun onResume() {
        super.onResume()
        // The screen data is refreshed on every resume, not only the first. The banner is shown
        // only if the host activity implements BannerHost; otherwise the safe cast yields null and
        // nothing happens.
        refreshScreen()
        (activity as? BannerHost)?.setVisible(true)
    }
}
