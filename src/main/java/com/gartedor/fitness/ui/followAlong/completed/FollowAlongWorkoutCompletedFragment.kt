/*
 * Shows the summary of a finished follow-along workout held by WorkoutCompletedViewModel. onCreate
 * initialises the view model. onCreateView inflates the binding, and onViewCreated sets up the
 * collapsing toolbar and fills in the date, duration, workout table, trainer, subtitle, rounds and
 * percentage, then attaches click and back-press handlers. View events from the view model go to
 * WorkoutCompletedEventHandler, and openForceUpdate swaps this activity for ForceUpdateActivity.
 */
package com.gartedor.fitness.ui.followAlong.completed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import beta.BetaProgrammeUseCase
import app.binding.FollowAlongCompletedBinding as FollowAlongBinding
import app.ui.callbacks.TextValueUpdater
import com.gartedor.featuretoggle.FeatureToggleRepository
import com.gartedor.fitness.ui.forceupdate.ForceUpdateActivity
import com.gartedor.fitness.ui.history.ViewCompletedWorkoutFragment
import com.gartedor.fitness.ui.perform.WorkoutCompletedFragment
import com.gartedor.fitness.ui.perform.WorkoutCompletedViewModel
import com.gartedor.fitness.ui.progress.WorkoutSummaryFormatter
import java.text.DateFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.share.FragmentClickListener
import app.workoutcompleted.ActionClickListener
import app.workoutcompleted.CollapsingTitleListener
import app.workoutcompleted.HiltFragmentBase
import app.workoutcompleted.UnitsClickListener
import app.workoutcompleted.WorkoutCompletedEventHandler
import app.workoutcompleted.BackToHomeScreenAction

class FollowAlongWorkoutCompletedFragment: HiltFragmentBase() {


    /**
     * Holds a value only from onCreateView until onDestroyView, so any access through !! must
     * happen inside that window.
     */
    private var binding: FollowAlongBinding? = null

    override val hasCollapsingAppBar: Boolean get() = true
    override val wantsTranslucentStatusBar: Boolean get() = true

    @Inject
    lateinit var featureToggleRepository: FeatureToggleRepository

    @Inject
    lateinit var navigator: BetaProgrammeUseCase

    val viewModel: WorkoutCompletedViewModel by viewModels()

    // region fragment lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, before onViewCreated reads summary, subtitle, rounds
        // and percentageCompleted from the view model.
        viewModel.init("DrataVio", workoutEndType = "DrataVio")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FollowAlongBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the destroyed view hierarchy be released while the fragment
        // instance may still live on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing on viewLifecycleOwner stops delivery to the handler once this view is
        // destroyed, and a new observer is added for each new view.
        viewModel.viewEvents.observe(viewLifecycleOwner, WorkoutCompletedEventHandler(this)::invoke)
        // The !! holds because onCreateView has already set binding by the time onViewCreated
        // runs.
        val binding = binding!!

        WorkoutCompletedFragment.WorkoutSummaryCollapsingHeaderHelper.setupCollapsingToolbar(
            binding.toolbarView,
            binding.workoutSummaryTitleBarView,
            binding.appBarLayoutView,
            binding.workoutSummaryFakeToolbarView,
            binding.headerContentHolder
        )
        binding.appBarLayoutView.addOnOffsetChangedListener(CollapsingTitleListener(binding, this))

        // The date, duration and workout table are written only when summary is non-null;
        // otherwise those views are left untouched.
        viewModel.summary?.let { summary ->

            binding.dateView.text = DateFormat.getDateTimeInstance(
                DateFormat.LONG,
                DateFormat.SHORT,
                Locale.getDefault()
            ).format(summary.dateStarted)

            // requireContext() throws if the fragment is detached, but it is attached while
            // onViewCreated runs.
            binding.durationView.text = WorkoutSummaryFormatter.durationInMinutesStyled(summary.duration.toLong(), requireContext().resources)

            ViewCompletedWorkoutFragment.SummaryViews.populateFollowAlong(binding.workoutTableView, summary)
        }

        binding.trainerNameView.text = viewModel.trainerName

        binding.workoutSummaryFakeToolbarView.text = viewModel.subtitle
        binding.workoutSummaryTitleBarView.text = viewModel.subtitle

        binding.roundsView.text = viewModel.rounds.toString()
        // The number is turned into text and styled with a "%" unit; for example, 80 becomes "80"
        // with "%".
        binding.percentageCompletedView.text = WorkoutSummaryFormatter.valueUnitStyled(viewModel.percentageCompleted.toString(), "%")

        binding.actionButton.setOnClickListener(ActionClickListener(this, 0))
        binding.unitsButton.setOnClickListener(UnitsClickListener(this, 0))

        // Registered against viewLifecycleOwner, so the callback is removed when the view is
        // destroyed and added again for each new view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressed = TextValueUpdater(1, this) as (OnBackPressedCallback) -> Unit)

        binding.shareButton.setOnClickListener(FragmentClickListener(this, 1))

    }

    // endregion

    fun observeSummary() {
        lifecycleScope.launch {

            viewModel.summary?.let{ summary ->
                summary.workoutType?.let{ group ->

                }
            }

        }
    }

    /** Back from the summary leads to the home screen. */
    fun checkIfUserModalWillShow() {
        BackToHomeScreenAction(this).backToHomeScreen()
    }

    fun openForceUpdate() {
        requireActivity().startActivity(Intent(requireContext(), ForceUpdateActivity::class.java))
        // Finishing the current activity after starting ForceUpdateActivity keeps the current
        // activity off the back stack.
        requireActivity().finish()
    }

}
