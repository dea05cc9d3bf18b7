/*
 * Loads the movement video for the exercise at the given index into the fragment's player, and
 * syncs the play button and overlay with the playing state.
 */
package explanation.ui.exercise

import android.net.Uri
import com.gartedor.fitness.ui.explanation.MotionExplanationFragment

internal class ExplanationVideoSelector(
    private val presenter: MotionExplanationFragment,
) : Function1<Int?, Unit> {
    override fun invoke(index: Int?) {
        // A null index throws here, and an exercise without media leaves the player untouched.
        val media = presenter.viewModel.playlist.exercises[index!!].media
        if (media != null) {
            val mediaUri = Uri.parse(media.movementVideoUrl.toString())
            presenter.binding!!.playButton.isActivated = presenter.viewModel.isPlaying()
            // pendingResume is always the negation of the flag passed to load.
            presenter.pendingResume = !(presenter.viewModel.isPlaying() && presenter.isPlaybackResumed)
            presenter.player.load(presenter.viewModel.isPlaying() && presenter.isPlaybackResumed, mediaUri)
            if (!presenter.viewModel.isPlaying()) {
                presenter.animateOverlay(true)
            }
        }
    }
}
