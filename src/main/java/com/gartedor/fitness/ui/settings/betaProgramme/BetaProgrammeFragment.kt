/*
 * Hosts the beta screen in a fragment whose whole view is a ComposeView. The view model is created
 * lazily and shared with the composables through the fragment reference. The ComposeView is passed
 * down so that the composables can find the navigation controller from it.
 */
package com.gartedor.fitness.ui.settings.betaProgramme

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.hilt.PlanGoal as BaseFragment
import app.ui.style.ThemedContainer

class BetaProgrammeFragment : BaseFragment() {
    /**
     * viewModels creates the view model on first access and scopes it to this fragment. It is
     * public so the composables can call sendAction on it.
     */
    val viewModel by viewModels<BetaProgrammeViewModel>()

    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inside apply, this refers to the ComposeView, which later serves as the starting point
        // for findNavController.
        return ComposeView(requireContext()).apply {
            setContent {
                ThemedContainer(false) {
                    ScreenContent(
                        fragment = this@BetaProgrammeFragment,
                        composeView = this,
                    ).invoke()
                }
            }
        }
    }
}
