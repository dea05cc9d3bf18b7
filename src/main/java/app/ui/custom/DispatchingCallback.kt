/*
 * A shared (Any?) -> Unit callback: dispatchTo 0 hands input to a DayListAdapter as its day list,
 * and any other value treats input as an exercise index, loads that explanation into the video
 * fragment and then refreshes its previous and next buttons.
 */
package app.ui.custom

import android.net.Uri
import com.gartedor.fitness.ui.custom.edit.plan.DayListAdapter
import com.gartedor.fitness.ui.explanation.ExerciseExplanation
import com.gartedor.fitness.ui.explanation.ExplanationVideoFragment

/**
 * Function shared by the plan editor and the explanation screen; [dispatchTo] selects the behaviour.
 */
class DispatchingCallback(
    private val dispatchTo: Int,
    private val dispatchOn: Any
) : (Any?) -> Unit {

    override fun invoke(input: Any?) {
        when (dispatchTo) {
            0 -> (dispatchOn as DayListAdapter).setDays(input as List<Nothing>)
            else -> {
                val fragment = dispatchOn as ExplanationVideoFragment
                val index = input as Int
                val explanation: ExerciseExplanation =
                    fragment.viewModel.explanations.exercises[index]
                fragment.setReplayVisible(false)
                // The play button shows only when auto-play is off.
                fragment.setPlayVisible(!fragment.viewModel.isAutoPlay())
                val explanationVideoUrl = explanation.media?.explanationVideoUrl
                if (explanationVideoUrl != null) {
                    val uri = Uri.parse(explanationVideoUrl.toString())
                    // Playback starts only if both auto-play and canAutoPlay hold, and isPaused is
                    // always their opposite; e.g. auto-play on with canAutoPlay false gives
                    // isPaused true and setVideo(false, uri).
                    fragment.isPaused = !(fragment.viewModel.isAutoPlay() && fragment.canAutoPlay)
                    fragment.player.setVideo(
                        fragment.viewModel.isAutoPlay() && fragment.canAutoPlay,
                        uri
                    )
                } else {
                    // With no video URL the player is cleared rather than left on the previous
                    // exercise.
                    fragment.player.clearVideo()
                }
                val guidelineButtons = fragment.binding!!.guidelineButtons
                guidelineButtons.nextButton.isEnabled = fragment.viewModel.hasNext()
                val viewModel = fragment.viewModel
                val currentIndex = (viewModel.currentIndex.value as Number).toInt()
                // The previous button is only enabled when there is an exercise before the current one.
                guidelineButtons.previousButton.isEnabled =
                    viewModel.explanations.prePlayable(currentIndex) != null
            }
        }
    }
}
