/*
 * Shows the notification onboarding step: a header, a toggle for push notifications and a label
 * that opens the privacy notice. Toggle changes are written straight to the view model's settings
 * repository. On view creation the current setting is read from that repository and pushed into
 * the view model's mutable state, whose observer then sets the toggle. The parent's Next button is
 * enabled on every resume.
 */
package onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.binding.SwitchTextBinding
import android.content.Intent
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.HeaderBinding
import com.gartedor.fitness.ui.webview.GsWebViewActivity
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.onboarding.viewmodels.NotificationState
import com.gartedor.fitness.ui.onboarding.viewmodels.SelectNotificationViewModel
import ui.helpers.setOnClickAction
import ui.helpers.setValueFromState
import app.injection.OnboardingActions

class SelectNotificationFragment : HiltInjectedDialog() {

	private var _binding: SwitchTextBinding? = null

	/** Non-null only while the view exists. */
	val binding: SwitchTextBinding?
		get() = _binding

	override val hasCollapsingAppBar: Boolean
		get() = false

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		val view = inflater.inflate(R.layout.fragment_onboarding_select_two, container, false)
		val binding = SwitchTextBinding(view as ConstraintLayout, HeaderBinding.bind(view.findViewById(R.id.header)),
			view.findViewById(R.id.toggle), view.findViewById(R.id.label))
		_binding = binding
		return view
	}

	val viewModel: SelectNotificationViewModel by viewModels()

	override val wantsTranslucentStatusBar: Boolean
		get() = true

	/**
	 * Nothing happens when the parent does not implement OnboardingActions, and Next does not
	 * depend on the toggle.
	 */
	override fun onResume() {
		super.onResume()
		(parentFragment as? OnboardingActions)?.setNextEnabled(true)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		val binding = _binding!!
		super.onViewCreated(view, savedInstanceState)

		binding.header.apply {
			subtitleView.text = getString(R.string.onboarding_notification_subtitle)
			titleView.text = getString(R.string.general_setting_title_fitness_notifications)
		}

		// Every checked change is saved with the second argument true, whether it comes from the
		// user or from the state observer below.
		binding.toggle.setOnCheckedChangeListener { _, checked -> viewModel.settingsRepository.setNotificationsEnabled(checked, true) }

		binding.label.setOnClickAction {
			// privacy notice in the in-app web view
			val intent = Intent(requireActivity(), GsWebViewActivity::class.java)
			// If the web view activity is already in the task, the activities above it are cleared
			// and the existing instance gets this intent.
			intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
			intent.putExtra("EXTRA_LINK", "https://support.company.example/en-US/pages/privacy-notice")
			startActivity(intent)
		}

		viewModel.state.observe(viewLifecycleOwner, Observer { state ->
			when (state) {
				is NotificationState.State -> binding.toggle.isChecked = state.arePushNotificationsEnabled
			}
		})

		// Read once per view creation, so the toggle shows the stored setting each time the view
		// is rebuilt.
		val arePushNotificationsEnabled = viewModel.settingsRepository.areNotificationsEnabled()
		viewModel.mutableState.setValueFromState {
			NotificationState.State(arePushNotificationsEnabled)
		}
	}

	override fun onDestroyView() {
		super.onDestroyView()
		_binding = null
	}


	companion object {
		const val ZERO_INDEX = 0
	}
}
