/*
 * Toggles playback on click: it pauses when the player is playing and plays otherwise. Then it
 * marks the clicked view as selected whenever the player is not playing.
 */
package explore

import android.view.View
import app.binding.PlayerLayoutBinding
import com.gartedor.fitness.ui.explore.ExploreVideoPlayerFragment

class VideoPlayPauseClickListener(
    val binding: PlayerLayoutBinding,
    val fragment: ExploreVideoPlayerFragment,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.player.apply {
            if (isPlaying) pause() else play()
        }
        // isPlaying is read from the player again after the call instead of inverting the earlier
        // value, so the selection follows what the player reports.
        v?.isSelected = !fragment.player.isPlaying
    }
}
