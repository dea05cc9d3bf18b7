/*
 * A fragment that shows a carousel of exercise explanations: a list of exercise rows above a view
 * pager of explanation pages. onViewCreated wires the list adapter from the view model's playlist,
 * observes the view model's current index, and builds the pager with either three pages or two,
 * depending on whether any explanation video exists. The binding lives from onCreateView to
 * onDestroy, and pageAdapter is only assigned in onViewCreated. The refresh and pause callbacks
 * recolour the page indicator and push playback state into the selected list row.
 */
package com.gartedor.fitness.ui.explanation

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import app.settings3.AppSettings
import audio.AudioFocusController
import app.binding.CarouselLayoutBinding
import explanation.ui.exercise.BaseFragment
import explanation.ui.exercise.CloseClickListener
import explanation.ui.exercise.ExerciseExplanationFragmentArgs
import explanation.ui.exercise.ExplanationPageChangeListener
import explanation.ui.exercise.ExplanationPresenterProvider
import explanation.ui.exercise.FragmentActionRunner
import ui.helpers.ViewInflater
import app.ui.collapse.DispatchingFunction
import app.ui.collapse.InsetsListenerAdapter
import app.ui.collapse.SharedIntHolder
import app.login.NavigationClickListener
import app.workout.search.WorkoutOverviewRepository
import app.workout.WorkoutRepository as ExerciseRepository
import collection2.ExplanationSelectionAction
import repository.UserSettingRepository
import app.auth.UserController
import workout.session.WorkoutRepository

internal class ExerciseExplanationFragment : BaseFragment(), ExplanationPlayerControls {

    val navArgs: ExerciseExplanationFragmentArgs by navArgs()

    /**
     * Holds the list rows, the gender used to pick media, the play state and the selected
     * position, and is created together with the fragment.
     */
    val adapter = ExplanationAdapter()

    /**
     * Assigned in onViewCreated, so updatePlayback, refreshIndicator and onDestroy require that
     * method to have run.
     */
    lateinit var pageAdapter: ExplanationPageAdapter

    lateinit var imageLoader: WorkoutRepository

    lateinit var analytics: AppSettings

    lateinit var exerciseRepository: ExerciseRepository

    lateinit var userSettingRepository: UserSettingRepository

    lateinit var userController: UserController

    lateinit var mediaPlayer: WorkoutOverviewRepository

    lateinit var featureFlags: AudioFocusController

    var hasSwitchedPage: Boolean = false

    /**
     * Non-null only between onCreateView and onDestroy; the methods that use binding!! must run
     * inside that window.
     */
    var binding: CarouselLayoutBinding? = null

    /** Whether the player panels are expanded; the close button flips it. */
    var hasStarted: Boolean = false

    val viewModel: ExerciseExplanationViewModel by viewModels(
        factoryProducer = ExplanationPresenterProvider(this)
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CarouselLayoutBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Only redraws when the playback host's state differs from the adapter's. The "Playback"
     * payload limits the rebind to the selected row. With no playback host nothing changes.
     */
    fun updatePlayback() {
        val adapter = pageAdapter
        val host = adapter.playbackHost ?: return

        val playState = host.playbackState
        if (this.adapter.playState != playState) {
            this.adapter.playState = playState
            this.adapter.notifyItemChanged(
                this.adapter.selectedPosition,
                "Playback"
            )
        }
    }

    fun refreshIndicator() {
        val r = binding!!

        // With no playback host, playback counts as enabled.
        val player = pageAdapter.playbackHost?.isPlaybackEnabled ?: true

        // The back button is activated exactly when playback is disabled. The indicator is white
        // when playback is enabled and black otherwise.
        r.backButton.isActivated = !player

        if (player) {
            r.pageIndicator.run {
                fillPaint.color = Color.WHITE
                activePaint.color = Color.WHITE
                invalidate()
            }
        } else {
            r.pageIndicator.run {
                fillPaint.color = Color.BLACK
                activePaint.color = Color.BLACK
                invalidate()
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val r = binding!!
        super.onViewCreated(view, savedInstanceState)
        val r1 = binding!!

        // Gender is refreshed only when the current user supplies a repository. The value comes
        // from userSettingRepository, after which the created repository is closed.
        val dbProvider = userController.userLiveData.value?.dbProvider
        val settingsStore = dbProvider?.createRepository()
        if (settingsStore != null) {
            val gender = userSettingRepository.getUserGender()
            if (adapter.gender != gender) {
                adapter.gender = gender
                adapter.notifyDataSetChanged()
            }
            settingsStore.close()
        }

        r1.closeButton.setOnClickListener(NavigationClickListener(this, 1))

        val title = viewModel.playlist.title
        val exercises = viewModel.playlist.exercises

        // Rows are set before the selection listener and before the adapter is attached to the
        // recycler view.
        adapter.items = exercises
        adapter.notifyDataSetChanged()
        adapter.listener = ExercisePageChangeListener(this, r1)
        r1.recyclerView.adapter = adapter

        r1.titleText.text = title

        viewModel.currentIndex.observe(
            viewLifecycleOwner,
            Observer(ExplanationSelectionAction(this, r1))
        )

        val adapter = ExplanationPageAdapter(childFragmentManager).apply {
            // With a video the pages are Athlete, Transcript, Motion (indices 0 to 2). Without one
            // they are Transcript, Motion, so Motion is index 1.
            pages = if (viewModel.hasAnyExplanationVideo()) {
                arrayOf(
                    ExplanationPage.Athlete,
                    ExplanationPage.Transcript,
                    ExplanationPage.Motion
                )
            } else {
                arrayOf(
                    ExplanationPage.Transcript,
                    ExplanationPage.Motion
                )
            }
            notifyDataSetChanged()
            // Cleared again in onDestroy.
            pageListener = FragmentActionRunner(this@ExerciseExplanationFragment, 0)
        }

        pageAdapter = adapter

        val viewPager = r1.viewPager
        // On versions after S_V2 the pager keeps one page on each side alive; on older versions it
        // keeps three.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            viewPager.offscreenPageLimit = 1
        } else {
            viewPager.offscreenPageLimit = 3
        }

        viewPager.adapter = adapter
        r1.pageIndicator.setViewPager(viewPager)

        // Without a video the pager opens on Motion (index 1) with no scroll animation.
        if (!viewModel.hasAnyExplanationVideo()) {
            val index =
                pageAdapter.pages.indexOf(ExplanationPage.Motion)
            viewPager.setCurrentItem(index, false)
        }

        // Must follow the pageAdapter assignment, because the indicator colours read its playback
        // host.
        refreshIndicator()

        r1.let { binding ->
            val videoIndex = pageAdapter.pages.indexOf(ExplanationPage.Motion)
            // Without a video Athlete is absent, so indexOf gives -1 while Motion gives 1; with a
            // video they are 0 and 2.
            val index = pageAdapter.pages.indexOf(ExplanationPage.Athlete)
            binding.viewPager.addOnPageChangeListener(
                ExplanationPageChangeListener(this, index, binding, videoIndex)
            )
        }

        r.backButton.let { view ->
            view.setOnClickListener(CloseClickListener(this))
            // A cached inset is applied at once; otherwise the callback waits for the view's next
            // window insets.
            val insetsCallback = DispatchingFunction(0, view)
            // Use the cached inset value when present, otherwise wait for the window insets
            val cachedInset = SharedIntHolder.value
            if (cachedInset != null) {
                insetsCallback(cachedInset.toInt())
            } else {
                view.setOnApplyWindowInsetsListener(InsetsListenerAdapter(insetsCallback))
            }
        }
    }

    override fun getSeekBar(page: ExplanationPage): AppCompatSeekBar? {
        val r = binding!!

        // Only the pages at enum positions 0 and 2 carry a seek bar
        val item = when (page.ordinal) {
            0 -> {
                r.header.seekBar
            }

            2 -> {
                r.footer.seekBar
            }

            else -> {
                null
            }
        }?.apply {
            visibility = View.VISIBLE
        }

        return item
    }

    /**
     * The base fragment reads these two flags: no collapsing app bar, translucent status bar.
     */
    override val hasCollapsingAppBar: Boolean
        get() = false

    override val wantsTranslucentStatusBar: Boolean
        get() = true

    override fun onResume() {
        super.onResume()
        // Registration repeats on every resume.
        ViewInflater.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener is dropped before the binding is released on destroy.
        pageAdapter.pageListener = null
        binding = null
    }

    /**
     * refresh and pause are the player-control callbacks; they only redraw the indicator or sync
     * the play state.
     */
    override fun refresh() {
        refreshIndicator()
    }

    override fun pause() {
        updatePlayback()
    }
}
