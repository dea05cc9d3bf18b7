/*
 * Plays a community workout video in portrait, or hands a landscape-only video to
 * LandscapeActivity, and later records the session and moves on to a completion summary. The
 * navigation arguments supply the workout, plan, session and collection values that the view-model
 * factory passes on. onCreateView attaches the inherited player to views and wires the listeners,
 * then picks a URL and records the orientation with trackWorkout. onViewCreated registers back
 * handling and fills in the toolbar labels. seekToPosition converts lengths to seconds and updates
 * the session in a realm transaction. It then builds a summary and navigates, passing "landscape"
 * or "portrait" according to isLandscape.
 */
package com.gartedor.fitness.ui.personalTrainer

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.gartedor.fitness.ui.communityworkouts.model.CommunityWorkoutCompleteSummary
import com.gartedor.fitness.ui.perform.WorkoutDayLoader
import app.binding.VideoScreenBinding
import app.personaltrainer.ui.ComponentFragment
import app.personaltrainer.ui.PersonalTrainerVideoArgs
import app.personaltrainer.ui.PersonalTrainerVideoViewModel
import app.topLift.listeners.UserVmArgs
import app.topLift.listeners.ViewModelFactory
import app.personaltrainer.ui.WorkoutSessionUpdater
import app.personaltrainer.ui.ViewCommunityWorkoutCompletedAction
import app.personaltrainer.ui.PersonalTrainerPlayerListener
import app.personaltrainer.ui.VideoMuteChangeListener
import app.personaltrainer.ui.FunctionObserver
import app.personaltrainer.ui.DispatchingFunction as BackPressedHandler
import app.personaltrainer.ui.completionPercent
import app.ui.callbacks.TrainerClickListener
import app.ui.callbacks.TrainerActionClickListener
import app.ui.custom.ClickDispatcher
import app.ui.custom.FragmentIndexClickListener
import app.ui.listeners2.IndexedClickListener
import app.ui.controls.ControlClickListener
import app.ui.collapse.InsetsListenerAdapter
import app.ui.collapse.DispatchingFunction
import app.ui.collapse.SharedIntHolder
import java.util.Date

/**
 * Fragment with a view that plays the selected community workout video
 * and with a timer indicating the duration of the video
 */
class PersonalTrainerVideoFragment : ComponentFragment() {

    /**
     * Must be assigned before communityViewModel is first read, because the factory lambda reads
     * it at that moment.
     */
    lateinit var workoutDayLoader: WorkoutDayLoader

    //Binding
    private var binding: VideoScreenBinding? = null

    //Args
    val viewModel by navArgs<PersonalTrainerVideoArgs>()
    /**
     * Despite its name, viewModel holds the navigation arguments; this getter returns that same
     * object.
     */
    val viewModelArgs: PersonalTrainerVideoArgs get() = viewModel

    //ViewModel
    private val communityViewModel by viewModels<PersonalTrainerVideoViewModel>({ this }) {
        // The factory runs only on the first access, and the view model is scoped to this
        // fragment. The last argument is "plan" when planId is non-null and null otherwise.
        ViewModelFactory(UserVmArgs.CommunityWorkoutArgs(userViewModel, viewModel.planId, viewModel.workout, viewModel.resumeSessionId,
            viewModel.collectionName, workoutDayLoader, viewModel.planId?.let { "plan" }))
    }
    val communityViewModelValue: PersonalTrainerVideoViewModel get() = communityViewModel

    //Keys
    override val playerKey: String get() = "COMMUNITY"
    /**
     * This key and portraitKey are passed both to trackWorkout and to the completion navigation.
     */
    private val landscapeKey = "landscape"
    private val portraitKey = "portrait"
    /**
     * Set to true just before the landscape activity launches, and again when its result arrives;
     * nothing shown here sets it back to false.
     */
    private var isLandscape = false

    //Landscape specific
    private val landscapeLauncher = registerForActivityResult(StartActivityForResult()) { _ ->
        isLandscape = true
    }

    //Updates the workout session with the elapsed time and the video length in seconds,
    //then creates a CommunityWorkoutCompleteSummary and navigates to the summary.
    override fun seekToPosition(lengthSecond: Long?) {
        //Seconds calculation for the duration of the current video
        val lengthSeconds = (lengthSecond ?: player.playbackInfo.duration) / 1000
        // Whole seconds since the session started, with integer division; for example, 125,400 ms
        // elapsed gives 125. The length above is divided the same way, so a value of 90,000
        // becomes 90.
        val currentTime = (Date().time - communityViewModelValue.workoutSession.date.time) / 1000
        //Update the workout session with the elapsed time and the video length
        communityViewModelValue.realm.executeTransaction(WorkoutSessionUpdater(communityViewModelValue, currentTime, lengthSeconds))

        // Built after the transaction, so the session's duration and completionPercent already
        // reflect the update.
        val communityWorkoutCompleteSummary = CommunityWorkoutCompleteSummary(communityViewModelValue.workout.id,
        communityViewModelValue.workout.communityAuthor.name, communityViewModelValue.workout.name,
        communityViewModelValue.workoutSession.date, communityViewModelValue.workoutSession.duration, communityViewModelValue.workoutSession.completionPercent())
        // The third argument tells the destination which orientation the video played in.
        findNavController().navigate(ViewCommunityWorkoutCompletedAction(communityViewModelValue.workout.id,
                    communityWorkoutCompleteSummary,
                    if (isLandscape) landscapeKey else portraitKey))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without attaching to container; the returned root is attached by the fragment
        // machinery.
        binding = VideoScreenBinding.inflate(inflater, container, false)

        //Initialization of the media player and bind the views using the abstract class
        player.attachVideoViews(binding!!.videoView, binding!!.controls.progressBar)
        player.attachSeekBar(
            binding!!.toolbar.progressBar
        )
        // The listener is attached before any branch below calls load or launches the activity.
        player.listener = PersonalTrainerPlayerListener(this@PersonalTrainerVideoFragment, binding!!)

        //Observes the mute state and updates the controls
        communityViewModelValue.readOnlyToggle.observe(viewLifecycleOwner,
            FunctionObserver(VideoMuteChangeListener(this@PersonalTrainerVideoFragment, binding!!)))
        binding!!.rootLayout.setOnClickListener(TrainerClickListener(1, this))
        binding!!.toolbar.nextButton.setOnClickListener(IndexedClickListener(3, this))
        binding!!.toolbar.rewindButton.setOnClickListener(ClickDispatcher(this, 2))
        binding!!.toolbar.previousButton.setOnClickListener(FragmentIndexClickListener(this, 2))
        binding!!.toolbar.forwardButton.setOnClickListener(TrainerActionClickListener(this, 1))

//      The portrait video is preferred; a landscape-only video is opened in LandscapeActivity, otherwise the default video plays
        if (viewModelArgs.workout.portraitVideoUrl != null) {
            // Portrait takes priority; the URL is turned into a string before it is parsed.
            val videoUrl = Uri.parse(viewModelArgs.workout.portraitVideoUrl.toString())
            player.load(true, videoUrl!!)
            communityViewModelValue.trackWorkout(portraitKey)
        } else if (viewModelArgs.workout.landscapeVideoUrl != null) {
            // The extra keys must match the ones LandscapeActivity reads: "videoUrl",
            // "communityAuthorName" and "workoutName".
            val intent = Intent(requireContext(), LandscapeActivity::class.java)
            intent.putExtra("videoUrl", viewModelArgs.workout.landscapeVideoUrl.toString())
            intent.putExtra("communityAuthorName", viewModelArgs.workout.communityAuthor.name)
            intent.putExtra("workoutName", viewModelArgs.workout.name)
            // Set before launch, so a call to seekToPosition picks the landscape key even if no
            // result has come back yet.
            isLandscape = true
            communityViewModelValue.trackWorkout(landscapeKey)
            landscapeLauncher.launch(intent)
        } else {
            // Used only when both the portrait and the landscape URL are null.
            val videoUrl = Uri.parse(viewModelArgs.workout.defaultVideoUrl.toString())
            player.load(true, videoUrl!!)
            communityViewModelValue.trackWorkout(portraitKey)
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this point, any binding!! access before the next onCreateView throws.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding is captured before super is called; the toolbar block below uses this local
        // copy.
        val currentBinding = binding!!
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed rather
        // than when the activity is.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            onBackPressed = BackPressedHandler(0, this@PersonalTrainerVideoFragment) as (OnBackPressedCallback) -> Unit)
        with(binding!!.toolbar) {
            // Applies the cached window inset to the author label, or waits for the insets to be dispatched
            val insetsCallback = DispatchingFunction(0, timeView)
            // This is the same inset handling LandscapeActivity uses: a cached value is applied at
            // once, and otherwise a listener is installed.
            val inset = SharedIntHolder.value
            if (inset != null) {
                insetsCallback.invoke(inset.toInt())
            } else {
                timeView.setOnApplyWindowInsetsListener(InsetsListenerAdapter(insetsCallback))
            }
            // Unlike the landscape activity, these labels come from the fragment's view model's
            // workout, not from intent extras.
            timeView.text = communityViewModelValue.workout.communityAuthor.name
            totalView.text = communityViewModelValue.workout.name
        }
        with(currentBinding.toolbar) {
            // The controls layout is handed to the inherited disposables, the counterpart of
            // overlayHelper in the landscape activity.
            disposables.registerView(controlsLayout)
            startButton.setOnClickListener(ControlClickListener(1, this@PersonalTrainerVideoFragment))
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
