package com.gartedor.fitness.ui.explanation

/** What an [ExplanationPlayer] plays. */
sealed class ExplanationMediaSource {
    /** A video on demand at [url], fetched with the signed cookie the video service issued. */
    data class Vod(val url: String, val signedCookie: String) : ExplanationMediaSource()
}
