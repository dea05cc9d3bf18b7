/*
 * Shows an onboarding step with a header and one toggle, and keeps the toggle in line with the
 * view model's marketing email preference. The binding lives only from onCreateView to
 * onDestroyView. User taps reach MarketingPreferenceListener through a NotificationToggleListener
 * wrapper, while values coming from the view model are applied with that listener detached.
 * onViewCreated registers the observer before calling refresh, so the refreshed value finds the
 * observer already in place.
 */
package onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.binding.SwitchBinding
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.onboarding.viewmodels.SelectMarketingViewModel
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.HeaderBinding

class SelectMarketingFragment : InjectableSelectMarketingFragment() {

	private var _binding: SwitchBinding? = null

	override val hasCollapsingAppBar: Boolean
		get() = false

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		val view = inflater.inflate(R.layout.fragment_onboarding_select_one, container, false)
		// The cast throws if the layout's root is not a ConstraintLayout.
		val binding = SwitchBinding(view as ConstraintLayout, HeaderBinding.bind(view.findViewById(R.id.header)),
			view.findViewById(R.id.toggle))
		_binding = binding
		return view
	}

	internal val viewModel: SelectMarketingViewModel by viewModels()

	/**
	 * Built once per fragment instance and reused if the view is recreated.
	 */
	private val switchListener = MarketingPreferenceListener(this)

	override val wantsTranslucentStatusBar: Boolean
		get() = true

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		val binding = _binding!!
		super.onViewCreated(view, savedInstanceState)

		binding.header.apply {
			subtitleView.text = getString(R.string.onboarding_marketing_subtitle)
			titleView.text = getString(R.string.onboarding_marketing_title)
		}

		binding.toggle.setOnCheckedChangeListener(NotificationToggleListener(switchListener))

		viewModel.marketingEmailPreference.observe(viewLifecycleOwner) { enabled ->
			// Null while the preference loads; the stored value is shown without reporting a change.
			if (enabled != null) {
				binding.toggle.setOnCheckedChangeListener(null)
				binding.toggle.isChecked = enabled
				// A new wrapper around the same switchListener lets user taps be reported again.
				binding.toggle.setOnCheckedChangeListener(NotificationToggleListener(switchListener))
			}
		}
		viewModel.marketingPreferenceSource.refresh()
	}

	override fun onDestroyView() {
		super.onDestroyView()
		_binding = null
	}


	companion object {
		const val ZERO_INDEX = 0
	}
}
