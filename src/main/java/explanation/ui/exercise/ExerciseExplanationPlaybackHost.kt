/*
 * Playback state and controls exposed by a fragment hosting explanation playback.
 */
package explanation.ui.exercise

interface ExerciseExplanationPlaybackHost {
  val playbackState: ContentPlayState
  var isPlaybackEnabled: Boolean

  fun onPlaybackChanged()

  fun stopPlayback()
}
