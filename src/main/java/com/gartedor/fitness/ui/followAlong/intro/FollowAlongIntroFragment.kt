/*
 * Plays a follow-along workout's intro video. onCreateView binds the layout by hand into a
 * VideoPlayerBinding. onViewCreated attaches those views to explanationPlayer, puts the workout
 * name in both control bars, and wires the back-press, click, play-state and auto-hide handlers.
 * It then loads the intro video and tracks the modal opening. setLoading switches between a
 * loading state and resumed playback. finishIntro pauses the player, deletes the session named by
 * sourceName if there is one, and navigates up. All of these go through the binding field, which
 * is valid only while the view exists.
 */
package com.gartedor.fitness.ui.followAlong.intro

import app.binding.ButtonBarBinding as IntroPlayerControlsBinding
import binding.VideoControlsBinding
import app.binding.VideoPlayerBinding
import followalong.ActionButtonClickListener
import app.followalongintro.ExplanationCallbacks
import app.followalongintro.ExplanationClickListener
import app.followalongintro.FollowAlongIntroArgs
import app.followalongintro.FollowAlongWorkoutParams
import app.followalongintro.InjectableFragment
import followalong.IntroViewModelCreator
import app.followalongintro.PerformClickListener
import app.followalongintro.PlayStateObserver
import followalong.SecondaryButtonClickListener
import app.followalongintro.SkipForwardClickListener
import app.followalongintro.WorkoutSessionDeleter
import app.fitness.ui.ActionClickListener
import listeners.FragmentClickListener
import listeners.ClickDispatcher
import app.topLift.listeners.FactoryProvider
import app.topLift.listeners.FragmentProvider
import app.topLift.listeners.ViewModelStoreProvider
import app.ui.callbacks.SharedItemHandler
import app.ui.collapse.AutoHideListener
import app.ui.collapse.DispatchingFunction
import app.ui.collapse.InsetsListenerAdapter
import app.ui.collapse.SharedIntHolder
import app.ui.listeners2.NavigationClickListener
import views.ViewLookup
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.button.MaterialButton
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.common.AspectVideoView
import com.gartedor.fitness.ui.perform.WorkoutDayLoader

class FollowAlongIntroFragment : InjectableFragment(), AutoHideListener {
    /**
     * Holds a value only from onCreateView until onDestroyView; setLoading and onViewCreated read
     * it with !!, so they must run inside that window.
     */
    private var binding: VideoPlayerBinding? = null
    private val argsLazy = navArgs<FollowAlongIntroArgs>()
    /**
     * Created lazily on first access, with its store and factory supplied through provider
     * wrappers around this fragment, and IntroViewModelCreator building the instance.
     */
    val introViewModel: FollowAlongWorkoutParams by createViewModelLazy(
        FollowAlongWorkoutParams::class,
        ViewModelStoreProvider(FragmentProvider(this)),
        factoryProducer = FactoryProvider(IntroViewModelCreator(this, 0))
    )

    lateinit var workoutDayLoader: WorkoutDayLoader

    override val playerKey: String get() {
        return "INTRO"
    }

    /**
     * When the player reports it is ready, the intro is ended through finishIntro.
     */
    override fun onPlaybackReady() {
        finishIntro()
    }

    override fun seekToPosition(position: Long?) {

    }

    /**
     * Pauses playback before leaving. The realm transaction runs only when sourceName is non-null,
     * and navigateUp is called in both cases.
     */
    fun finishIntro() {
        val player = explanationPlayer
        player.pause()
        val viewModel = introViewModel
        val sessionId = viewModel.sourceName
        if (sessionId != null) {
            viewModel.fitnessRealm.executeTransaction(WorkoutSessionDeleter(sessionId))
        }
        findNavController().navigateUp()
    }

    /**
     * Returns the navigation arguments, which argsLazy resolves on first access.
     */
    val followAlongViewModel: FollowAlongIntroArgs
        get() {
        return argsLazy.value
    }

    /**
     * While loading, the action button shows, the video background is black and root clicks are
     * off. Otherwise the background is transparent, the button is gone, the root takes clicks
     * again and the player resumes. The binding must exist when this is called.
     */
    fun setLoading(isLoading: Boolean) {
        val localBinding = binding!!
        val root = localBinding.rootLayout
        val videoView = localBinding.videoView
        val controls = localBinding.playerControls

        if (isLoading) {
            controls.actionButton.visibility = View.VISIBLE
            videoView.setBackgroundColor(resources.getColor(R.color.black, null))
            root.isClickable = false
        } else {
            videoView.setBackgroundColor(Color.TRANSPARENT)
            controls.actionButton.visibility = View.GONE
            root.isClickable = true
            explanationPlayer.resume()
        }
    }

    /**
     * The player controls container is the mirror of the auto-hidden overlay: it is visible while
     * the overlay is hidden and hidden while the overlay is shown. The safe call makes both
     * methods do nothing when there is no view.
     */
    override fun onHidden() {
        val introVideoPlayerControls = binding?.playerControls
        introVideoPlayerControls?.container?.visibility = View.VISIBLE
    }

    override fun onShown() {
        val introVideoPlayerControls = binding?.playerControls
        introVideoPlayerControls?.container?.visibility = View.GONE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false, as a fragment's onCreateView requires. The root must be a
        // ConstraintLayout, or the cast below throws ClassCastException.
        val view = inflater.inflate(2131558545, container, false)
        val rootLayout = view as ConstraintLayout
        // Binds the layout by hand and reports the first missing view by its resource name
        val controlsView = ViewLookup.findChildViewById(2131362646, view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362646))
        val primaryButton = ViewLookup.findChildViewById(2131362451, controlsView) as MaterialButton?
            ?: throw NullPointerException("Missing required view with ID: " + controlsView.resources.getResourceName(2131362451))
        // These two lookups discard their result; they only make sure the views exist.
        ViewLookup.findChildViewById(2131362562, controlsView)
            ?: throw NullPointerException("Missing required view with ID: " + controlsView.resources.getResourceName(2131362562))
        ViewLookup.findChildViewById(2131362699, controlsView) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + controlsView.resources.getResourceName(2131362699))
        val titleText = ViewLookup.findChildViewById(2131362700, controlsView) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + controlsView.resources.getResourceName(2131362700))
        val secondaryButton = ViewLookup.findChildViewById(2131362780, controlsView) as MaterialButton?
            ?: throw NullPointerException("Missing required view with ID: " + controlsView.resources.getResourceName(2131362780))
        // controlsLayout is controlsView itself, cast so it can serve as the container of the
        // controls binding.
        val controlsLayout = controlsView as ConstraintLayout
        val actionButton = ViewLookup.findChildViewById(2131363450, controlsView) as ImageButton?
            ?: throw NullPointerException("Missing required view with ID: " + controlsView.resources.getResourceName(2131363450))
        // Bundles the five controls views, in constructor order: primary button, title text,
        // secondary button, container and action button.
        val playerControls = IntroPlayerControlsBinding(primaryButton, titleText, secondaryButton, controlsLayout, actionButton)
        val loadingView = ViewLookup.findChildViewById(2131362797, view) as ProgressBar?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362797))
        val videoControlsView = ViewLookup.findChildViewById(2131363425, view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363425))
        // Unlike the other views, the video controls are bound through the generated bind call.
        val videoControls = VideoControlsBinding.bind(videoControlsView)
        val videoView = ViewLookup.findChildViewById(2131363442, view) as AspectVideoView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363442))
        // rootLayout fills both the first and second constructor parameters, so the binding's root
        // and rootLayout are the same view.
        binding = VideoPlayerBinding(rootLayout, rootLayout, playerControls, loadingView, videoControls, videoView)
        return rootLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binding is read before super.onViewCreated, which depends on onCreateView having set it.
        val viewBinding = binding!!
        super.onViewCreated(view, savedInstanceState)
        // The back-press callback is tied to viewLifecycleOwner, so it is removed along with this
        // view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressed = SharedItemHandler(2, this))
        val hideController = autoHideController
        // Registering this fragment as listener routes the overlay's hide and show changes into
        // onHidden and onShown.
        hideController.listener = this
        val videoControls = viewBinding.videoControls
        hideController.registerView(videoControls.overlayView)

        // insetsBinding, textBinding, playerBinding and listenerBinding each read the binding
        // field again, so they all point to the same object as viewBinding.
        val insetsBinding = binding!!
        val titleView: View = insetsBinding.videoControls.titleText
        // Applies the cached top inset right away, otherwise waits for the window insets
        val applyTopInset = DispatchingFunction(0, titleView)
        // The inset comes from a shared holder rather than from this fragment, so any value
        // already stored there is applied at once.
        val cachedInset = SharedIntHolder.value
        if (cachedInset != null) {
            applyTopInset.invoke(cachedInset.toInt())
        } else {
            titleView.setOnApplyWindowInsetsListener(InsetsListenerAdapter(applyTopInset))
        }
        insetsBinding.playerControls.labelText.text = introViewModel.workout.name

        val textBinding = binding!!
        val overlay = textBinding.videoControls
        // Next and previous are hidden here, though click listeners are still attached to them
        // further down.
        overlay.nextButton.visibility = View.GONE
        overlay.previousButton.visibility = View.GONE
        val name = introViewModel.workout.name
        overlay.titleText.text = name
        val subtitle = resources.getString(2132017684)
        overlay.subtitleText.text = subtitle

        val playerBinding = binding!!
        val player = explanationPlayer
        // The video view, loading view and seek bar are attached before load is called below, so
        // playback has its views from the start.
        player.attachVideoViews(playerBinding.videoView, playerBinding.loadingView)
        explanationPlayer.attachSeekBar(playerBinding.videoControls.progressView)
        explanationPlayer.listener = ExplanationCallbacks(playerBinding, this)

        val listenerBinding = binding!!
        // Play-state changes are observed on viewLifecycleOwner, so PlayStateObserver, which holds
        // this binding, stops receiving them when the view goes away.
        introViewModel.readOnlyToggle.observe(viewLifecycleOwner, PlayStateObserver(listenerBinding, this))
        listenerBinding.rootLayout.setOnClickListener(FragmentClickListener(this, 1))
        val listenerControls = listenerBinding.videoControls
        listenerControls.playPauseButton.setOnClickListener(PerformClickListener(this))
        listenerControls.nextButton.setOnClickListener(SkipForwardClickListener(this))
        listenerControls.previousButton.setOnClickListener(ExplanationClickListener(this))
        listenerControls.restartButton.setOnClickListener(NavigationClickListener(1, this))

        // The first argument passed to load is true. Playback is loaded and the modal open is
        // tracked each time the view is created, so a recreated view loads and tracks again.
        val uri = Uri.parse(introViewModel.workout.introVideoUrl.toString())
        explanationPlayer.load(true, uri)
        userViewModel.analytics.trackModalOpen(introViewModel.workout.name)

        // The bottom control bar gets its left, right and action button handlers last, after
        // playback has started loading.
        val playerControls = viewBinding.playerControls
        playerControls.leftButton.setOnClickListener(ActionClickListener(this, 2))
        videoControls.rootView.setOnClickListener(ClickDispatcher(this, 2))
        playerControls.rightButton.setOnClickListener(SecondaryButtonClickListener(0, this))
        playerControls.actionButton.setOnClickListener(ActionButtonClickListener(0, this))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
