package explanation.ui.exercise

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.di.component.ComponentHolder
import app.pages.PageInjector
import com.gartedor.fitness.ui.explanation.BaseVideoFragment
import com.gartedor.fitness.ui.explanation.ExerciseExplanationViewModel
import com.gartedor.fitness.ui.explanation.ExplanationPlayerControls
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.Preconditions

/**
 * Hilt base of the exercise explanation's video pages (BaseVideoFragment): it builds its component
 * once, wraps its context and inflater, and injects through PageInjector on the first attach. A
 * page shares the explanation screen's view model and answers the screen's playback calls with its
 * own pause, resume and play.
 */
abstract class PlaybackFragment : Fragment(), ComponentHolder<Any>, ExerciseExplanationPlaybackHost {
    private var componentContextWrapper: ContextWrapper? = null
    private var contextInjected = false
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()
    private var injected = false

    /** The explanation screen's view model; pages are hosted as its child fragments. */
    val viewModel by viewModels<ExerciseExplanationViewModel>({ requireParentFragment() })

    /** The explanation screen's seek bars and indicator, when the page is hosted there. */
    val controls: ExplanationPlayerControls?
        get() = parentFragment as? ExplanationPlayerControls

    /** Whether the page is resumed, so that a newly loaded video may start playing. */
    val isPlaybackResumed: Boolean
        get() = isResumed

    /**
     * True while another page of the explanation screen is the one in front: the pager resumes
     * only its current page.
     */
    val isAtLanding: Boolean
        get() = !isResumed

    /** Whether the page's controls overlay is showing. */
    abstract val isOverlayShown: Boolean

    /** Pauses the page's video, remembering whether it was playing. */
    abstract fun pauseContent()

    /** Plays again what [pauseContent] found playing. */
    abstract fun resumePausedContent()

    /** Plays the video, from its start when [complete]. */
    abstract fun playContent(complete: Boolean)

    fun playPreviousExercise() = viewModel.navigateToPlayable(-1)

    override var isPlaybackEnabled: Boolean
        get() = isOverlayShown
        set(value) {
            if (value) playContent(playbackState == ContentPlayState.Finished) else pauseContent()
        }

    /** A drag of the pager started on this page. */
    override fun onPlaybackChanged() = pauseContent()

    /** The pager settled on this page. */
    override fun stopPlayback() = resumePausedContent()

    private fun initializeComponentContext() {
        if (componentContextWrapper == null) {
            componentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun getContext(): Context? {
        if (super.getContext() == null && !contextInjected) {
            return null
        }
        initializeComponentContext()
        return componentContextWrapper
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    private fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as PageInjector).injectBaseVideoFragment(this as BaseVideoFragment)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        inject()
    }

    @Deprecated("Deprecated in Java")
    override fun onAttach(activity: Activity) {
        @Suppress("DEPRECATION")
        super.onAttach(activity)
        val wrapper = componentContextWrapper
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
        )
        initializeComponentContext()
        inject()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }
}
