/*
 * Shows the intro screen: a pager with a page indicator over a background video from the app's raw
 * resources, plus two buttons. The buttons forward to the host activity through IntroListener,
 * which is taken in onAttach and cleared in onDetach. The binding exists from onCreateView until
 * onDestroyView. The video's playback position is saved in onPause and restored in onResume.
 */
package com.gartedor.fitness.ui.intro

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gartedor.fitness.R
import app.binding.VideoPagerBinding
import contentful.sync.EnvironmentStore
import app.intro.InjectableFragment
import app.intro.IntroPagerAdapter
import app.intro.VideoLoopListener
import javax.inject.Inject

class IntroFragment : InjectableFragment() {

    /**
     * The host activity implements this; both calls use ?. because introListener is null when the
     * host does not implement it.
     */
    interface IntroListener {
        fun showCreateAccount()
        fun showLogin()
    }

    /** Called by the next button of an intro page (MultiClickListener type 2). */
    interface Listener {
        fun onNextClicked()
    }

    /** Set by whoever handles the next button; nothing sets it by default. */
    @JvmField
    var listener: Listener? = null

    @Inject
    lateinit var environmentRepository: EnvironmentStore

    /**
     * Playback position in milliseconds, saved in onPause. It starts at 0, so a resume before any
     * pause seeks to the beginning.
     */
    private var videoPosition: Int = 0

    private var introListener: IntroListener? = null
    private var binding: VideoPagerBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // as? gives null when the host does not implement IntroListener, and the buttons then do
        // nothing.
        introListener = activity as? IntroListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return VideoPagerBinding.inflate(inflater, container, false).apply {
            binding = this
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view hierarchy; a binding!! access
        // after this point would throw.
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        introListener = null
    }

    override fun onPause() {
        super.onPause()
        binding!!.videoView.apply {
            videoPosition = currentPosition
            pause()
        }
    }

    override fun onResume() {
        super.onResume()
        binding!!.videoView.apply {
            // Seeks and starts only when the video is stopped, so a video that is already playing
            // does not jump back.
            if (!isPlaying) {
                seekTo(videoPosition)
                start()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.run {
            // setup the pager
            pager.adapter = IntroPagerAdapter()
            pageIndicator.setViewPager(pager)

            // play the video
            with (videoView) {
                setOnPreparedListener(VideoLoopListener())
                val path = Uri.parse(
                    "${ContentResolver.SCHEME_ANDROID_RESOURCE}://${activity?.packageName}/${R.raw.intro_motion_compressed}"
                )
                setVideoURI(path)
                start()
            }
        }


        // The start button leads to account creation and the end button to login, both through the
        // host's IntroListener.
        binding!!.startButton.setOnClickListener { introListener?.showCreateAccount() }
        // Fails fast if the environment repository has not been injected.
        environmentRepository
        binding!!.endButton.setOnClickListener() { introListener?.showLogin() }
    }
}
