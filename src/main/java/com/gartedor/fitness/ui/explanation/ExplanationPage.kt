package com.gartedor.fitness.ui.explanation

/**
 * Pages of the exercise explanation screen: the athlete video, the transcript and the movement
 * loop. The screen's seek bars are keyed on this order.
 */
enum class ExplanationPage { Athlete, Transcript, Motion }
