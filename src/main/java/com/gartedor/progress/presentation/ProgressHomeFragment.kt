/*
 * Hosts the progress screen in Compose and turns one-shot effects from two view models into
 * navigation and status bar changes. The three view models are scoped to this fragment and handed
 * to the composable, so the screen and this fragment share the same instances. collectData listens
 * to the screen and challenges effect flows only while the view is started. onResume notifies the
 * progress tab and shows the activity's banner when the activity is a BannerHost.
 */
package com.gartedor.progress.presentation

import android.content.res.Configuration
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import app.progress.ui.InjectableProgressFragment
import app.progress.ui.ProgressScreen
import app.progress2.ProgressEvent
import app.ui.banner.BannerHost
import challenges.state.ChallengesEffect
import com.gartedor.fitness.R
import com.gartedor.progress.presentation.tabs.challenges.ChallengesTabViewModel
import com.gartedor.progress.presentation.tabs.progress.ProgressTabViewModel
import kotlinx.coroutines.launch
import progress.state.ProgressEffect

class ProgressHomeFragment : InjectableProgressFragment() {
    /**
     * Created lazily on first access and kept across configuration changes for as long as this
     * fragment lives.
     */
    private val progressTabViewModel by viewModels<ProgressTabViewModel>()
    private val challengesTabViewModel by viewModels<ChallengesTabViewModel>()
    private val progressScreenViewModel by viewModels<ProgressScreenViewModel>()

    @Composable
    override fun composeContent() {
        ProgressScreen(
            progressScreenViewModel,
            progressTabViewModel,
            challengesTabViewModel
        )
    }

    override fun collectData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts each time it
            // returns, so navigation never runs while the fragment is stopped.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each flow gets its own child coroutine because collect suspends until cancelled,
                // so a second collect in the same coroutine would never start.
                launch {
                    progressScreenViewModel.eventFlow.collect {
                        when (it) {
                            ProgressEffect.ShowExplorePage -> {
                                findNavController().navigate(R.id.action_to_explore, null, null)
                            }

                            is ProgressEffect.SetStatusBarColor -> {
                                // The dark colour is only used while the system itself is in night mode
                                statusBarColor =
                                    if (it.darkThemeEnabled) {
                                        // If context is null the whole chain yields null and the
                                        // else branch picks the light colour.
                                        when (context?.resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)) {
                                            Configuration.UI_MODE_NIGHT_YES -> R.color.progress_dark
                                            else -> R.color.progress_light
                                        }
                                    } else {
                                        R.color.progress_light
                                    }
                                // The value is assigned first so the apply call sees the colour
                                // chosen above.
                                applyStatusBarColor()
                            }

                            // The history page is reached by deep link URI rather than by the
                            // action ID used for explore.
                            ProgressEffect.ShowHistoryPage -> {
                                findNavController().navigate(
                                    NavDeepLinkRequest.Builder
                                        .fromUri(Uri.parse("gartedor://fitness/view/tab/progress-legacy"))
                                        .build()
                                )
                            }
                        }
                    }
                }

                launch {
                    challengesTabViewModel.eventFlow.collect {
                        when (it) {
                            is ChallengesEffect.OpenProgress -> {
                                // The challenge id becomes the last path segment, so an id of 42
                                // navigates to .../progress/42.
                                findNavController().navigate(
                                    NavDeepLinkRequest.Builder.fromUri(
                                        Uri.parse("gartedor://gartedor66/progress-screen/progress/${it.id}")
                                    ).build()
                                )
                            }
                            ChallengesEffect.OpenOnboarding -> {
                                findNavController().navigate(
                                    NavDeepLinkRequest.Builder.fromUri(
                                        Uri.parse("gartedor://gartedor66/onboarding")
                                    ).build()
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, including a return from any page opened above.
        progressTabViewModel.onEvent(ProgressEvent.OnPageResumed)
        (activity as? BannerHost)?.setVisible(true)
    }
}
