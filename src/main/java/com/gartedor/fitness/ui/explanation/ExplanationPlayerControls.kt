/*
 * Player controls a page can reach: per-page seek bar, pausing, refreshing.
 */
package com.gartedor.fitness.ui.explanation

import androidx.appcompat.widget.AppCompatSeekBar

interface ExplanationPlayerControls {
    fun getSeekBar(tabType: ExplanationPage): AppCompatSeekBar?

    fun pause()

    fun refresh()
}
