/*
 * Plays one video, whose URL comes from the navigation arguments, in a full-screen player layout
 * with an auto-hiding overlay. The ExplanationPlayer is created on attach and wired to the video,
 * seek bar and subtitle views in onCreateView. It is released only in onDestroy, so it outlives
 * any recreation of the view. Leaving through back or the close button records playback in the
 * view model before navigating up. The keep-screen-on window flag is set on view creation and on
 * resume when the setting is enabled, and cleared on every pause.
 */
package com.gartedor.fitness.ui.explore

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.gartedor.fitness.ui.explanation.ExplanationPlayer
import com.gartedor.fitness.ui.explore.viewmodel.ExploreVideoPlayerViewModel
import app.ui.collapse.AutoHideController
import dagger.hilt.android.AndroidEntryPoint
import app.binding.PlayerLayoutBinding
import explore.ExploreVideoPlayerFragmentArgs
import explore.ExploreVideoPlayerListener
import explore.HiltExploreVideoPlayerFragment
import explore.VideoOverlayClickListener
import explore.VideoPlayPauseClickListener
import javax.inject.Inject
import app.settings3.AppSettings

@AndroidEntryPoint
class ExploreVideoPlayerFragment : HiltExploreVideoPlayerFragment() {

    /**
     * Assigned in onAttach, which runs before onCreateView wires it to views, and released in
     * onDestroy.
     */
    lateinit var player: ExplanationPlayer

    @Inject
    lateinit var settingsRepository: AppSettings

    private val navArgs: ExploreVideoPlayerFragmentArgs by navArgs()

    val viewModel: ExploreVideoPlayerViewModel by viewModels()

    lateinit var videoOverlayController: AutoHideController

    override val hasCollapsingAppBar: Boolean
        get() = false
    override val wantsTranslucentStatusBar: Boolean
        get() = true

    /**
     * Non-null only between onCreateView and onDestroyView, so the fragment keeps no view
     * references once its view is gone.
     */
    private var binding: PlayerLayoutBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        player = ExplanationPlayer(ExploreVideoPlayerFragment::class.java.simpleName, context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so the callback is active only while
        // the fragment is started and is removed when the fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.trackPlayback()
                findNavController().navigateUp()
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = PlayerLayoutBinding.inflate(inflater, container, false).also {
            this.binding = it
        }

        videoOverlayController = AutoHideController()
        with(videoOverlayController) {
            registerView(binding.overlayView)
        }

        player.run {
            attachVideoViews(binding.videoView, binding.videoError)
            attachSeekBar(binding.youtubeSeekBar)
            load(true, Uri.parse(navArgs.videoUrl))
            // The view is counted as soon as loading is requested, whether or not playback later
            // succeeds.
            viewModel.trackVideoView()
            // The listener receives both the binding and this fragment, which is why onDestroy
            // clears it before releasing the player.
            listener = ExploreVideoPlayerListener(binding, this@ExploreVideoPlayerFragment)
            videoOverlayController.show()
        }

        binding.run {
            playPauseButton.setOnClickListener(VideoPlayPauseClickListener(binding, this@ExploreVideoPlayerFragment))
            subtitlesButton.run {
                setOnClickListener { viewModel.changeSubtitlesState() }
                isSelected = !player.isPlaying
            }
            settingsButton.setOnClickListener {
                viewModel.setPlayerSpeed()
                // Playback is paused after the view model is asked to change the speed.
                player.pause()
            }
            player.attachSubtitles(binding.videoSubtitles)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Safe to assert non-null here because onCreateView always sets binding before
        // onViewCreated runs.
        val binding = this.binding!!
        super.onViewCreated(view, savedInstanceState)

        if (settingsRepository.isKeepScreenAwake()) {
            activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }

        val videoOverlayClickListener = VideoOverlayClickListener(binding, this)
        binding.overlayView.setOnClickListener(videoOverlayClickListener)

        binding.closeButton.setOnClickListener {
            viewModel.trackPlayback()
            findNavController().navigateUp()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume because onPause clears the flag unconditionally.
        if (settingsRepository.isKeepScreenAwake()) {
            activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    override fun onPause() {
        player.pause()
        // Cleared whatever the setting is, so the screen can sleep once the player is no longer in
        // the foreground.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching first means the listener, which holds the fragment and the binding, is not
        // called during or after release.
        player.listener = null
        player.release()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
