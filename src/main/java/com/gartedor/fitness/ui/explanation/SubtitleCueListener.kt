/*
 * Forwards each cue group the player emits to the given SubtitleView so it draws the current
 * subtitle cues.
 */
package com.gartedor.fitness.ui.explanation

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.ui.SubtitleView

class SubtitleCueListener(private val subtitleView: SubtitleView) : Player.Listener {
  override fun onCues(cueGroup: CueGroup) {
    subtitleView.setCues(cueGroup.cues)
  }
}
