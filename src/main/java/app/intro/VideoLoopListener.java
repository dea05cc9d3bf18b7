/*
 * Once a media player is prepared, sets it to loop and to scale its video to fill the view,
 * cropping the overflow.
 */
package app.intro;

import android.media.MediaPlayer;

public final class VideoLoopListener implements MediaPlayer.OnPreparedListener {
    @Override
    public final void onPrepared(MediaPlayer player) {
        player.setLooping(true);
        player.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
    }
}
