/*
 * Shows the summary screen after a community workout. onCreate sets up the shared completion view
 * model with the community start and end types and the video orientation from the navigation
 * arguments. onCreateView inflates the layout and keeps its binding, which is valid only until
 * onDestroyView. onViewCreated subscribes to view events and, when a community summary exists,
 * fills in the trainer, subtitle, start date, length and completion, then attaches the click and
 * back-press handlers. Every event is passed to the shared completed-workout handler.
 */
package com.gartedor.fitness.ui.communityworkouts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import beta.BetaProgrammeUseCase
import app.binding.CommunityWorkoutsCompletedBinding
import app.communityworkouts.CommunityWorkoutsCompletedFragmentArgs
import app.communityworkouts.CompletedFragmentBase
import app.communityworkouts.CompletedFragmentBackPressHandler
import app.communityworkouts.MultiSwitchClickListener
import app.communityworkouts.WorkoutCompletedEventHandler
import app.plan.preview.NavigationClickListener
import app.ui.collapse.ValueUnitFormatter
import com.gartedor.featuretoggle.FeatureToggleRepository
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.perform.WorkoutCompletedViewModel
import com.gartedor.fitness.ui.perform.WorkoutCompletedViewEvent
import dagger.hilt.android.AndroidEntryPoint
import java.text.DateFormat
import java.util.Locale
import javax.inject.Inject
import kotlin.math.roundToInt

@AndroidEntryPoint
internal class CommunityWorkoutsCompletedFragment : CompletedFragmentBase() {

    /**
     * Hilt fills this in when the fragment attaches, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var featureToggleRepository: FeatureToggleRepository

    @Inject
    lateinit var tracker: BetaProgrammeUseCase

    val viewModel: WorkoutCompletedViewModel by viewModels()
    private val args by navArgs<CommunityWorkoutsCompletedFragmentArgs>()
    private var _binding: CommunityWorkoutsCompletedBinding? = null

    override val wantsTranslucentStatusBar: Boolean = true
    override val hasCollapsingAppBar: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This runs before any view exists, so the view model is set up before onViewCreated reads
        // communitySummary.
        viewModel.init(
            workoutStartType = "Community",
            workoutEndType = "Community",
            videoOrientation = args.videoOrientation,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.community_workouts_completed, container, false)
        _binding = CommunityWorkoutsCompletedBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // To avoid leaking of the binding and its views set it to null when the fragment's view is destroyed
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is bound to the view lifecycle, so events stop arriving after
        // onDestroyView, when the binding has already been cleared.
        viewModel.viewEvents.observe(viewLifecycleOwner, ::handleViewEvent)

        // When there is no summary, no text is filled in and no listeners or back callback are
        // attached, so back presses get the default handling.
        viewModel.communitySummary?.let { summary ->
            val binding = _binding!!

            binding.trainerNameText.text = summary.trainerName
            binding.subtitleText.text = summary.subtitle

            val date = summary.dateStarted
            // The format is a long date with a short time, built from the device locale each time
            // the view is created.
            val dateFormatLong: DateFormat =
                DateFormat.getDateTimeInstance(
                    DateFormat.LONG,
                    DateFormat.SHORT,
                    Locale.getDefault(),
                )

            binding.dateStartedText.text = dateFormatLong.format(date)

            // Duration is divided as seconds into whole minutes, rounding to the nearest minute:
            // 150 gives 2.5, shown as 3, and 89 gives 1.48, shown as 1.
            val sessionTimeMin = (summary.duration / 60.0).roundToInt()
            val formattedSessionLength = ValueUnitFormatter.formatWithUnit(
                value = sessionTimeMin.toString(),
                unit = getString(R.string.minutes_unit),
            )
            binding.sessionLengthText.text = formattedSessionLength

            // Unlike the duration, this value is not rounded and is shown exactly as its toString
            // gives it.
            val percentageComplete = summary.percentageComplete
            val formattedPercentageComplete = ValueUnitFormatter.formatWithUnit(
                value = percentageComplete.toString(),
                unit = getString(R.string.percentage_unit)
            )
            binding.percentageCompleteText.text = formattedPercentageComplete

            binding.navigationButton.setOnClickListener(NavigationClickListener(this, 1))

            // Tying the callback to the view lifecycle removes it when the view is destroyed, so a
            // rebuilt view does not stack up duplicate callbacks.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                onBackPressed = CompletedFragmentBackPressHandler(this),
            )

            binding.multiSwitchButton.setOnClickListener(MultiSwitchClickListener(this, 0))
        }
    }

    private fun handleViewEvent(event: WorkoutCompletedViewEvent) {
        // The shared handler's first branch is this screen's: it asks for an in-app review.
        WorkoutCompletedEventHandler(0, this).invoke(event)
    }

    companion object {
        private const val DEFAULT_POSITION = 0
    }
}
