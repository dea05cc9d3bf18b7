/*
 * Shows the date-of-birth onboarding step: three date fields that each open the view model's
 * picker, with state and date events handed to observer classes. A picked date arrives through
 * DateListener, which saves and tracks it, refreshes state and runs an age animation on the main
 * thread. The view binding exists only between onCreateView and onDestroyView, so every binding!!
 * access assumes the view is alive.
 */
package onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.collapse.DateSelectedCallback
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.onboarding.viewmodels.SelectDobViewModel
import app.binding.SelectDobBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date

class SelectDobFragment : InjectableSelectDobFragment() {

    private var binding: SelectDobBinding? = null
    internal val dateSelectedCallback by lazy { DateListener() }
    internal val viewModel by viewModels<SelectDobViewModel>()

    /**
     * Cleared on every picked date in DateListener.
     */
    internal var dateChanged = false

    override val hasCollapsingAppBar: Boolean
        get() = false

    override val wantsTranslucentStatusBar: Boolean
        get() = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return SelectDobBinding.inflate(inflater, container, false).apply {
            this@SelectDobFragment.binding = this
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Re-derives the view state each time the fragment resumes.
        viewModel.updateState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = binding!!.run {
        super.onViewCreated(view, savedInstanceState)
        header.subtitleView.setText(getString(R.string.onboarding_sub_selection))
        header.titleView.setText(getString(R.string.onboarding_title_dob))
        // The action button is hidden but still gets a listener below. That listener asks the
        // parent, if it implements OnboardingActions, to toggle the current screen.
        header.actionButton.isInvisible = true
        // Each date field opens the date picker.
        dayText.setOnClickListener { viewModel.showDobPicker() }
        monthText.setOnClickListener { viewModel.showDobPicker() }
        yearText.setOnClickListener { viewModel.showDobPicker() }
        header.actionButton.setOnClickListener {
            (parentFragment as? app.injection.OnboardingActions)?.toggleCurrentScreen(true)
        }
        // Both observers are bound to viewLifecycleOwner, so they stop with the view and are not
        // registered twice when the view is recreated.
        viewModel.state.observe(viewLifecycleOwner, StateChangeObserver(this@SelectDobFragment))
        viewModel.dobEvent.observe(viewLifecycleOwner, DobObserver(this@SelectDobFragment))
    }

    inner class DateListener : DateSelectedCallback {

        override fun onDateSelected(displayable: String, date: Date) {
            dateChanged = false
            viewModel.saveDob(date)
            val adultsOnly = true
            viewModel.trackDob(date, adultsOnly)
            viewModel.updateState()
            // The binding is captured before the launch, so the animation keeps the one present at
            // selection. The coroutine is cancelled along with the view lifecycle.
            val binding = binding!!
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                AnimateAgeCoroutine(binding, date).animate()
            }
        }
    }

    fun updateDateViews(date: Date) = binding!!.run {
        val cal = Calendar.getInstance().apply {
            time = date
        }
        // Calendar fields 5, 2 and 1 are DAY_OF_MONTH, MONTH and YEAR. MONTH is zero-based, so 7
        // March shows "07", "03" and the four-digit year.
        dayText.text = String.format("%02d", cal[5])
        monthText.text = String.format("%02d", cal[2] + 1)
        yearText.text = cal[1].toString()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
