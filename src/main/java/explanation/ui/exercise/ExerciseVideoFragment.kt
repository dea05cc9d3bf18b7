/*
 * Shows an exercise's transcript page as a child of a fragment whose view model it shares, and
 * reacts to that model's current exercise. The binding lives from onCreateView to onDestroyView.
 * On each index change, the page starts the explanation if the current exercise has an explanation
 * video. On each resume, it records one of two analytics events depending on whether that video
 * exists. Its playback-host members do nothing and report playback as disabled with no state.
 */
package explanation.ui.exercise

import com.gartedor.fitness.R

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.binding.TranscriptPageBinding as WebViewBinding
import app.ui.collapse.DispatchingFunction
import app.ui.collapse.InsetsListenerAdapter
import app.ui.collapse.SharedIntHolder
import com.gartedor.fitness.ui.explanation.ExerciseExplanationViewModel

/**
 * A page showing an exercise's explanation in a web view.
 *
 * Note: This fragment must be hosted as a child fragment, as the view model is shared
 * with its parent fragment.
 */
internal class ExerciseVideoFragment : Fragment(), ExerciseExplanationPlaybackHost {
    private var binding: WebViewBinding? = null
    /**
     * The owner is the parent fragment, so requireParentFragment throws if this fragment is not
     * hosted as a child.
     */
    private val viewModel by viewModels<ExerciseExplanationViewModel>({ requireParentFragment() })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.transcript_page, container, false)
        binding = WebViewBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // binding is non-null here because onCreateView sets it before onViewCreated runs.
        with(binding!!) {
            super.onViewCreated(view, savedInstanceState)

            // Observing with viewLifecycleOwner removes the observer when the view is destroyed,
            // before binding is cleared.
            viewModel.currentIndex.observe(viewLifecycleOwner) { index ->
                val media = viewModel.currentExercise.media
                if (media?.explanationVideoUrl != null) {
                    viewModel.startExerciseExplain(index)
                }
            }

            // Use the cached inset right away if there is one, otherwise wait for the insets.
            val insetCallback = DispatchingFunction(0, transcriptTitleView)
            val cachedInset = SharedIntHolder.value
            if (cachedInset != null) {
                insetCallback.invoke(cachedInset.toInt())
            } else {
                transcriptTitleView.setOnApplyWindowInsetsListener(InsetsListenerAdapter(insetCallback))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()

        viewModel.apply {
            val media = currentExercise.media
            if (media?.explanationVideoUrl != null) {
                // Missing author or workout names are sent as empty strings, while the plan name
                // is passed as is.
                viewModel.analytics.trackPromoApplied(
                    coach = playlist.analytics.authorName ?: "",
                    planName = playlist.analytics.planName,
                    workoutName = playlist.analytics.workoutName ?: "",
                    exerciseName = currentExercise.name,
                )
            } else {
                viewModel.analytics.trackExerciseTranscriptView(
                    exerciseName = currentExercise.name,
                    screenName = playlist.analytics.screen,
                )
            }
        }
    }

    override fun stopPlayback() {
    }

    /**
     * The getter always returns false and the setter ignores its value, so enabling playback has
     * no effect on this page.
     */
    override var isPlaybackEnabled: Boolean
        get() {
        return false
    }
        set(enabled) {
    }

    override fun onPlaybackChanged() {
    }

    override val playbackState: ContentPlayState
        get() {
        return ContentPlayState.None
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
