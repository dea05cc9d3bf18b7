/*
 * Hosts the profile screen as a Compose fragment, drawing ProfileContent from the view model's
 * state and acting on one-off events from the view model. Events are collected only while the view
 * is at least STARTED. Each event either navigates, opens the Intercom client, shows an error
 * dialog or recolors the system bars. Theme handling is split: applyTheme picks the system bar
 * color from the dark-mode flag and the current night mode, and Content passes AppTheme a flag
 * that is true only when both the system and the user's setting are dark.
 */
package com.gartedor.fitness.ui.profile.view

import android.app.AlertDialog
import android.content.res.Configuration
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import callbacks.FragmentCallback
import com.gartedor.fitness.ui.profile.viewmodel.ProfileViewModel
import flows.collectIn
import helpers.Helper
import host.ActivityCallbacks
import kotlinx.coroutines.launch
import profilestate.ProfileEvent
import profileui.BaseComposeFragment
import profileui.ProfileDialogListener
import profileui.ProfileValueProvider
import support.IntercomClient
import theme.AppTheme

class ProfileFragment : BaseComposeFragment() {

    private val viewModel: ProfileViewModel by viewModels()

    private val deferredValue by lazy(ProfileValueProvider(0, this))
    /**
     * Must be assigned before a ShowIntercom event arrives, or reading it throws.
     */
    lateinit var intercom: IntercomClient
    lateinit var helper: Helper
    private val listener = FragmentCallback(this, 1)

    override fun collectData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels collection when the view drops below STARTED and restarts
            // it on return, so events are not handled on a stopped view.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collectIn(this) { event ->
                    when (event) {
                        ProfileEvent.NavigateToDetails -> findNavController().navigate(ActionOnlyNavDirections(2131361873))
                        ProfileEvent.NavigateToAccount -> findNavController().navigate(2131362929)
                        ProfileEvent.NavigateToSupport -> findNavController().navigate(2131362895)
                        ProfileEvent.ShowIntercom -> intercom.show()
                        is ProfileEvent.ApplyTheme -> applyTheme(event.isDark)
                        // context is null once the fragment is detached, and then no dialog is
                        // shown.
                        ProfileEvent.ShowErrorDialog -> context?.let {
                            AlertDialog.Builder(it).setTitle(2132018731).setMessage(2132018730).setNeutralButton(2132017412, null)
                                .setNegativeButton(2132017413, ProfileDialogListener(this@ProfileFragment)).show()
                        }
                    }
                }
            }
        }
    }

    fun applyTheme(isDark: Boolean) {
        systemBarColor =
            if (isDark) {
                // With dark mode on, the color depends on whether the configuration is in night
                // mode. A missing context or a non-night mode falls back to the same color used
                // when the setting is off.
                when (context?.resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)) {
                    Configuration.UI_MODE_NIGHT_YES -> 2131100604
                    else -> 2131100603
                }
            } else {
                2131100603
            }
        // systemBarColor must be set before this call, which applies the chosen color.
        applySystemBarColor()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // A configuration change can switch night mode on or off, so the bar color is worked out
        // again from the current dark-mode setting.
        viewModel.fetchIsDarkModeThemeEnabled().run(::applyTheme)
    }

    /**
     * Shows the host's navigation on every resume. A host activity that does not implement
     * ActivityCallbacks is left unchanged.
     */
    override fun onResume() {
        super.onResume()
        (activity as? ActivityCallbacks)?.setNavigationVisible(true)
    }

    @Composable
    override fun Content() {
        // Collecting with the lifecycle redraws Content when uiState changes and pauses collection
        // while the view is stopped.
        val uiState = viewModel.uiState.collectAsStateWithLifecycle()

        AppTheme(isSystemInDarkTheme() && uiState.value.isDarkModeEnabled) {
            ProfileContent(viewModel, uiState)
        }
    }
}
