/*
 * A settings screen with two loading switches, one from each panel of a dual-panel binding. The
 * first starts unchecked and then follows marketingEmailPreference, writes changes through the
 * marketing repository, and hides its progress bar when networkTaskError emits. The second reads
 * and writes the notifications flag directly in the settings repository. The binding is held only
 * between onCreateView and onDestroyView.
 */
package com.gartedor.fitness.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import app.binding.DualPanelBinding
import com.gartedor.fitness.ui.onboarding.CommunicationPreferencesViewModel
import app.settings2.HiltNotificationSettingBaseFragment

class NotificationSettingFragment : HiltNotificationSettingBaseFragment() {

  private var binding: DualPanelBinding? = null

  val viewModel: CommunicationPreferencesViewModel by viewModels()

  override val hasCollapsingAppBar: Boolean
    get() = false

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    val binding = DualPanelBinding.inflate(inflater, container, false)
    this.binding = binding
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Dropping the reference lets the destroyed view hierarchy be released while the fragment
    // itself lives on.
    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // This is non-null here because onCreateView sets the binding just before this callback runs.
    val binding = binding!!
    super.onViewCreated(view, savedInstanceState)
    val toolbarInclude = binding.headerLayout
    NavigationUI.setupWithNavController(toolbarInclude.toolbar, findNavController())
    toolbarInclude.toolbar.setTitle(2132018488)
    val secondSwitch = binding.recyclerFrame.loadingSwitch
    val firstSwitch = binding.storyFrame.loadingSwitch
    firstSwitch.bind(2132018378, 2132018637, false) { isChecked ->
      viewModel.marketingRepository.updateUserMarketingPreference(isChecked)
    }
    secondSwitch.bind(2132017208, 2132018618, viewModel.settingsRepository.areNotificationsEnabled()) { isChecked ->
      viewModel.settingsRepository.setNotificationsEnabled(isChecked, true)
    }
    secondSwitch.setIsLoading(false)
    // Any error emission only stops the first switch's loading state and leaves its checked value
    // as it is.
    viewModel.networkTaskError.observe(viewLifecycleOwner) {
      firstSwitch.setIsLoading(false)
    }
    viewModel.marketingEmailPreference.observe(viewLifecycleOwner) { isChecked ->
      firstSwitch.valueView.isChecked = isChecked
    }
    viewModel.marketingRepository.refresh()
  }
}
