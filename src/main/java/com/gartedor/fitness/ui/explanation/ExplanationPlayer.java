package com.gartedor.fitness.ui.explanation;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

import java.util.Collections;

/**
 * The app's video player over ExoPlayer: explanation videos, follow-along and community workouts.
 * It keeps its own playback state, reports state, progress and end to one listener, and drives the
 * views the screen attaches (video surface, loading indicator, seek bar, subtitles).
 */
public class ExplanationPlayer {

    /** The player's states, in this order (screens map them by position). */
    public enum PlaybackState {
        STARTING, IDLE, BUFFERING, PLAYING, PAUSED, ENDED, PREPARING_ERROR;

        /** The same states under the names the newer screens use. */
        public static final PlaybackState Preparing = STARTING;
        public static final PlaybackState Idle = IDLE;
        public static final PlaybackState Playing = PLAYING;
        public static final PlaybackState Paused = PAUSED;
        public static final PlaybackState Complete = ENDED;
        public static final PlaybackState Error = PREPARING_ERROR;
        public static final PlaybackState Uninitialised = IDLE;
        public static final PlaybackState Loading = BUFFERING;
        public static final PlaybackState Ready = PAUSED;
        public static final PlaybackState Ended = ENDED;
    }

    /** What the player reports; a screen overrides the callbacks it needs. */
    public interface PlayerListener {
        default void onReady() {}
        default void onPlayerReady() {}
        default void onPrepared() {}
        default void onEnded() {}
        default void onEnd() {}
        default void onDone() {}
        default void onPlaybackEnded() {}
        default void onBuffering() {}
        default void onBuffering(boolean isBuffering) {}
        default void onLoadingChanged(boolean isLoading) {}
        default void onStateChanged(PlaybackState state, PlaybackState oldState) {}
        default void onPlayerStateChanged(PlaybackState current, PlaybackState previous) {}
        default void onPlayingChanged(boolean isPlaying) {}
        default void onStart() {}
        /** The player went into its playing state: play was asked for, or the video plays. */
        default void onStarted() {}
        default void onPause() {}
        default void onPaused() {}
        default void onStopped() {}
        default void onProgress(long position, long duration) {}
        default void showProgress(long position, long duration) {}
        default void onPositionChanged(long position, long duration) {}
        default void onBackRequested() {}
        default void onRetry() {}
    }

    /** Position and length of the loaded video, in milliseconds. */
    public static final class PlaybackInfo {
        private final long position;
        private final long duration;

        public PlaybackInfo(long position, long duration) {
            this.position = position;
            this.duration = duration;
        }

        public long getPosition() {
            return position;
        }

        public long getDuration() {
            return duration;
        }
    }

    private static final long PROGRESS_INTERVAL_MS = 500L;
    private static final int SKIP_MS = 10000;

    private final String key;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ExoPlayer exoPlayer;
    private PlaybackState state = PlaybackState.IDLE;
    private PlayerListener listener;
    private Long pendingPosition;
    private View playerView;
    private View loadingView;
    private SeekBar seekBar;
    private SubtitleView subtitleLayout;
    private ExplanationMediaSource source;
    private boolean autoPlay;
    private boolean trackingProgress;

    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            reportProgress();
            if (trackingProgress) {
                handler.postDelayed(this, PROGRESS_INTERVAL_MS);
            }
        }
    };

    public ExplanationPlayer(String key, Context context) {
        this.key = key;
        this.context = context;
        this.exoPlayer = new ExoPlayer.Builder(context).build();
        this.exoPlayer.addListener(new ExoEventListener(this));
        this.exoPlayer.addListener(new Player.Listener() {
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                if (listener != null) {
                    listener.onPlayingChanged(isPlaying);
                    if (isPlaying) {
                        listener.onStart();
                    } else {
                        listener.onPause();
                        listener.onPaused();
                    }
                }
                if (isPlaying) {
                    startProgressTracking();
                } else {
                    stopProgressTracking();
                }
            }

            @Override
            public void onIsLoadingChanged(boolean isLoading) {
                if (loadingView != null) {
                    loadingView.setVisibility(isLoading ? View.VISIBLE : View.GONE);
                }
                if (listener != null) {
                    listener.onLoadingChanged(isLoading);
                    listener.onBuffering(isLoading);
                }
            }

            @Override
            public void onCues(CueGroup cueGroup) {
                if (subtitleLayout != null) {
                    subtitleLayout.setCues(cueGroup.cues);
                }
            }
        });
    }

    public String getKey() {
        return key;
    }

    public ExoPlayer getExoPlayer() {
        return exoPlayer;
    }

    /** Play/pause toggle of the video's controls. */
    public void togglePlayback() {
        show(this);
    }

    public void pauseVideo() {
        pause();
    }

    /** Silences or restores the video's sound. */
    public void setMuted(boolean muted) {
        exoPlayer.setVolume(muted ? 0f : 1f);
    }

    public PlaybackState getState() {
        return state;
    }

    /** Changes the state and tells the listener, with the state it replaces. */
    public void setState(PlaybackState newState) {
        PlaybackState oldState = state;
        state = newState;
        if (newState == PlaybackState.ENDED && listener != null) {
            listener.onEnd();
            listener.onDone();
            listener.onPlaybackEnded();
        }
        if (oldState != newState && listener != null) {
            if (newState == PlaybackState.PLAYING) {
                listener.onStarted();
            }
            listener.onStateChanged(newState, oldState);
            listener.onPlayerStateChanged(newState, oldState);
        }
    }

    public PlayerListener getListener() {
        return listener;
    }

    public void setListener(PlayerListener listener) {
        this.listener = listener;
    }

    /** A position to seek to as soon as the video is ready. */
    public Long getPendingPosition() {
        return pendingPosition;
    }

    public void setPendingPosition(Long pendingPosition) {
        this.pendingPosition = pendingPosition;
    }

    public View getPlayerView() {
        return playerView;
    }

    /** Attaches the player to a video view, or detaches it (null). */
    public void setPlayerView(View view) {
        if (playerView instanceof StyledPlayerView && view != playerView) {
            ((StyledPlayerView) playerView).setPlayer(null);
        }
        playerView = view;
        if (view instanceof StyledPlayerView) {
            ((StyledPlayerView) view).setPlayer(exoPlayer);
        } else if (view instanceof TextureView) {
            exoPlayer.setVideoTextureView((TextureView) view);
        } else if (view instanceof SurfaceView) {
            exoPlayer.setVideoSurfaceView((SurfaceView) view);
        } else if (view == null) {
            exoPlayer.clearVideoSurface();
        }
    }

    public SubtitleView getSubtitleLayout() {
        return subtitleLayout;
    }

    public void setSubtitleLayout(SubtitleView subtitleLayout) {
        this.subtitleLayout = subtitleLayout;
    }

    public ExplanationMediaSource getSource() {
        return source;
    }

    /** Loads the source (with its signed cookie) and plays it when auto-play is on. */
    public void setSource(ExplanationMediaSource source) {
        this.source = source;
        if (source instanceof ExplanationMediaSource.Vod) {
            ExplanationMediaSource.Vod vod = (ExplanationMediaSource.Vod) source;
            DefaultHttpDataSource.Factory http = new DefaultHttpDataSource.Factory();
            if (!vod.getSignedCookie().isEmpty()) {
                http.setDefaultRequestProperties(Collections.singletonMap("Cookie", vod.getSignedCookie()));
            }
            DefaultMediaSourceFactory factory = new DefaultMediaSourceFactory(new DefaultDataSource.Factory(context, http));
            exoPlayer.setMediaSource(factory.createMediaSource(MediaItem.fromUri(vod.getUrl())));
            prepare(autoPlay);
        }
    }

    public PlaybackInfo getPlaybackInfo() {
        long duration = exoPlayer.getDuration();
        return new PlaybackInfo(exoPlayer.getCurrentPosition(), duration < 0 ? 0 : duration);
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /** Loads the video at uri; it starts when ready if play is true. */
    public void load(boolean play, Uri uri) {
        exoPlayer.setMediaItem(MediaItem.fromUri(uri));
        prepare(play);
    }

    private void prepare(boolean play) {
        setState(PlaybackState.STARTING);
        exoPlayer.setPlayWhenReady(play);
        exoPlayer.prepare();
    }

    /** Ends the preparing phase (the video is ready); playback waits for play(). */
    public void cancelPreparation() {
        if (!autoPlay) {
            exoPlayer.setPlayWhenReady(false);
        }
    }

    /** The video is ready: the loading indicator goes and the seek bar gets the video's length. */
    public void onReadyState() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        if (seekBar != null) {
            seekBar.setMax((int) getPlaybackInfo().getDuration());
        }
        if (listener != null) {
            listener.onPlayerReady();
            listener.onPrepared();
        }
        if (autoPlay) {
            play();
        }
    }

    public boolean isPlaying() {
        return exoPlayer.isPlaying();
    }

    /** Whether there is a loaded video that can be played. */
    public boolean canPlay() {
        return exoPlayer.getMediaItemCount() > 0 && state != PlaybackState.PREPARING_ERROR;
    }

    public long getPosition() {
        return exoPlayer.getCurrentPosition();
    }

    public void play() {
        if (state == PlaybackState.ENDED) {
            exoPlayer.seekTo(0);
        }
        exoPlayer.play();
        setState(PlaybackState.PLAYING);
    }

    /** Plays, and reports the position at once, before the video's first frame. */
    public void start() {
        play();
        reportProgress();
    }

    public void pause() {
        exoPlayer.pause();
        if (state == PlaybackState.PLAYING || state == PlaybackState.BUFFERING) {
            setState(PlaybackState.PAUSED);
        }
    }

    /** Pauses when paused is true, otherwise plays. */
    public void setPaused(boolean paused) {
        if (paused) {
            pause();
        } else {
            play();
        }
    }

    /** Plays the video again from its start. */
    public void replay() {
        seekTo(0, true);
        play();
    }

    /** Goes on from where playback was paused. */
    public void resume() {
        play();
    }

    /** Loads the video at uri; it starts when ready if play is true. */
    public void setVideo(boolean play, Uri uri) {
        load(play, uri);
    }

    /** Stops and drops the loaded video: nothing is left to play. */
    public void clearVideo() {
        exoPlayer.stop();
        exoPlayer.clearMediaItems();
        source = null;
        setState(PlaybackState.IDLE);
    }

    /** Stops playback for good: the video counts as ended. */
    public void stop() {
        exoPlayer.stop();
        setState(PlaybackState.ENDED);
    }

    /** Seeks to positionMs; with report set, the new position is reported at once. */
    public void seekTo(int positionMs, boolean report) {
        exoPlayer.seekTo(Math.max(0, positionMs));
        if (report) {
            reportProgress();
        }
    }

    public void release() {
        stopProgressTracking();
        setPlayerView(null);
        exoPlayer.release();
    }

    public void startProgressTracking() {
        if (!trackingProgress) {
            trackingProgress = true;
            handler.post(progressTick);
        }
    }

    public void stopProgressTracking() {
        trackingProgress = false;
        handler.removeCallbacks(progressTick);
    }

    private void reportProgress() {
        PlaybackInfo info = getPlaybackInfo();
        if (seekBar != null) {
            seekBar.setProgress((int) info.getPosition());
        }
        if (listener != null) {
            listener.onProgress(info.getPosition(), info.getDuration());
            listener.showProgress(info.getPosition(), info.getDuration());
            listener.onPositionChanged(info.getPosition(), info.getDuration());
        }
    }

    /** A view that shows this player's video. */
    public View createView() {
        StyledPlayerView view = new StyledPlayerView(context);
        view.setUseController(false);
        setPlayerView(view);
        return view;
    }

    /** Attaches the video view and the loading indicator. */
    public void attachViews(View videoView, View loading) {
        setPlayerView(videoView);
        loadingView = loading;
    }

    public void attachSurface(View surface, View loading) {
        attachViews(surface, loading);
    }

    public void attachVideoViews(View videoView, ProgressBar progressBar) {
        attachViews(videoView, progressBar);
    }

    /** The seek bar shows the position and seeks when the user drags it; null detaches it. */
    public void setSeekBar(SeekBar bar) {
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(null);
        }
        seekBar = bar;
        if (bar != null) {
            bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (fromUser) {
                        seekTo(progress, false);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
        }
    }

    public void attachSeekBar(View view) {
        if (view instanceof SeekBar) {
            setSeekBar((SeekBar) view);
        }
    }

    public void attachSubtitles(View view) {
        if (view instanceof SubtitleView) {
            setSubtitleLayout((SubtitleView) view);
        }
    }

    /** Goes back ten seconds. */
    public static void skipBackward(ExplanationPlayer player) {
        player.seekTo((int) player.getPosition() - SKIP_MS, true);
    }

    /** Play/pause toggle of the video's controls. */
    public static void show(ExplanationPlayer player) {
        if (player.isPlaying()) {
            player.pause();
        } else {
            player.play();
        }
    }
}
