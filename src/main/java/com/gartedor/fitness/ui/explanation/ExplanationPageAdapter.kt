package com.gartedor.fitness.ui.explanation

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import explanation.ui.exercise.ExerciseExplanationPlaybackHost
import explanation.ui.exercise.ExerciseVideoFragment

/**
 * Pages of the exercise explanation screen: the athlete video, the transcript and the movement
 * loop. playbackHost is the shown page when it owns playback; pageListener runs when it changes.
 */
class ExplanationPageAdapter(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    var pages: Array<ExplanationPage> = emptyArray()

    var pageListener: (() -> Any?)? = null

    var playbackHost: ExerciseExplanationPlaybackHost? = null

    override fun getCount(): Int = pages.size

    override fun getItem(position: Int): Fragment = when (pages[position]) {
        ExplanationPage.Athlete -> ExplanationVideoFragment()
        ExplanationPage.Transcript -> ExerciseVideoFragment()
        ExplanationPage.Motion -> MotionExplanationFragment()
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, item: Any) {
        super.setPrimaryItem(container, position, item)
        val host = item as? ExerciseExplanationPlaybackHost
        if (host !== playbackHost) {
            playbackHost = host
            pageListener?.invoke()
        }
    }
}
