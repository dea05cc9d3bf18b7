package com.gartedor.fitness.ui.perform

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding.ToolbarScreenBinding
import app.binding.WorkoutCompletedBinding
import app.functions.InAppReviewLauncher
import beta.BetaProgrammeUseCase
import com.gartedor.featuretoggle.FeatureToggleRepository
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.progress.WorkoutSummaryFormatter
import com.gartedor.fitness.ui.socialSharing.SocialSharingType
import com.google.android.material.appbar.AppBarLayout
import java.text.DateFormat
import java.util.Locale
import javax.inject.Inject
import tracking.ButtonSocialEvent
import tracking.TrackingElementSource

/**
 * The workout completed screen: the summary of the finished session (name, date, duration,
 * completion and exercises), share, and back to the start of the app.
 */
class WorkoutCompletedFragment : Hilt_WorkoutCompletedFragment() {

    @Inject
    lateinit var featureToggleRepository: FeatureToggleRepository

    @Inject
    lateinit var betaProgrammeUseCase: BetaProgrammeUseCase

    internal val viewModel: WorkoutCompletedViewModel by viewModels()
    private val args by navArgs<WorkoutCompletedFragmentArgs>()

    /** Only set between onCreateView and onDestroyView. */
    private var binding: WorkoutCompletedBinding? = null

    override val hasCollapsingAppBar: Boolean get() = true
    override val wantsTranslucentStatusBar: Boolean get() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Once per fragment instance: the completion is reported and the top lifts recorded.
        viewModel.init(args.workoutStart, args.workoutEndType)
        viewModel.recordPersonalBests(args.summary.dateStarted)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = WorkoutCompletedBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        viewModel.viewEvents.observe(viewLifecycleOwner) { handleNavigationEvents(it) }

        WorkoutSummaryCollapsingHeaderHelper.setupCollapsingToolbar(
            binding.toolbarView,
            binding.workoutSummaryTitleBarView,
            binding.appBarLayoutView,
            binding.workoutSummaryFakeToolbarView,
            binding.headerContentHolder,
        )

        val summary = args.summary
        binding.workoutSummaryFakeToolbarView.text = summary.dayName
        binding.workoutSummaryTitleBarView.text = summary.dayName
        binding.dateView.text = DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.SHORT, Locale.getDefault())
            .format(summary.dateStarted)
        binding.durationView.text =
            WorkoutSummaryFormatter.durationInMinutesStyled(summary.duration.toLong(), requireContext().resources)
        binding.percentageCompletedView.text =
            WorkoutSummaryFormatter.valueUnitStyled(args.percentageComplete.toString(), getString(R.string.percentage_unit))
        // One line per exercise of the main part, in the order they were done.
        binding.exerciseListView.removeAllViews()
        summary.exercises.flatMap { it.stepResults }.forEach { exercise ->
            binding.exerciseListView.addView(TextView(requireContext()).apply { text = exercise.name })
        }

        binding.shareButton.setOnClickListener { onShareClicked(this, it) }
        binding.closeButton.setOnClickListener { onCloseClicked(this, it) }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            handleBackPressed(this@WorkoutCompletedFragment, this)
        }
    }

    /** The only event asks for the store's in-app review; the completed count restarts once it is done. */
    internal fun handleNavigationEvents(event: WorkoutCompletedViewEvent) {
        when (event) {
            is WorkoutCompletedViewEvent.RequestReview -> activity?.let {
                InAppReviewLauncher.launch(it) { resetWorkoutCount(this) }
            }
        }
    }

    /** Back to the app's start destination (the home tabs), leaving the finished workout behind. */
    private fun backToHome() {
        val navController = findNavController()
        if (!navController.popBackStack(navController.graph.findStartDestination().id, false)) {
            requireActivity().finish()
        }
    }

    /**
     * Keeps the title of the collapsed toolbar in step with the header: the small title fades in
     * while the large one scrolls away.
     */
    object WorkoutSummaryCollapsingHeaderHelper {
        @JvmStatic
        fun setupCollapsingToolbar(
            toolbar: Toolbar,
            titleBarView: TextView,
            appBarLayout: AppBarLayout,
            fakeToolbarView: TextView,
            headerContentHolder: View,
        ) {
            toolbar.title = ""
            appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, verticalOffset ->
                val range = layout.totalScrollRange
                val fraction = if (range == 0) 0f else Math.abs(verticalOffset).toFloat() / range
                titleBarView.alpha = fraction
                fakeToolbarView.alpha = 1f - fraction
                headerContentHolder.alpha = 1f - fraction
            })
        }
    }

    companion object {
        @JvmStatic
        fun handleBackPressed(fragment: WorkoutCompletedFragment, callback: OnBackPressedCallback) {
            fragment.backToHome()
        }

        /** Restarts the count of completed workouts the review request is based on. */
        @JvmStatic
        fun resetWorkoutCount(fragment: WorkoutCompletedFragment): Any {
            fragment.viewModel.resetCompletedWorkoutCount()
            return Unit
        }

        @JvmStatic
        fun onShareClicked(fragment: WorkoutCompletedFragment, view: View?) {
            val summary = fragment.args.summary
            fragment.viewModel.onHandleEvent(ButtonSocialEvent.ButtonSocial, TrackingElementSource.SocialSharing)
            fragment.findNavController().navigate(
                WorkoutCompletedFragmentDirections.actionViewSocialSharing(SocialSharingType.Generic, summary.dayId)
            )
        }

        @JvmStatic
        fun onCloseClicked(fragment: WorkoutCompletedFragment, view: View?) {
            fragment.backToHome()
        }

        /** The toolbar's title shows only once the header has collapsed. */
        @JvmStatic
        @JvmOverloads
        fun updateToolbar(binding: ToolbarScreenBinding, isCollapsed: Boolean = false) {
            binding.titleView.isVisible = isCollapsed
        }
    }
}
