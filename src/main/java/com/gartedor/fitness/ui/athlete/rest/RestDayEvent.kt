/*
 * One-off navigation events the rest day view model emits and the fragment's navigateTo handles:
 * author screen, hero video screen or external link.
 */
package com.gartedor.fitness.ui.athlete.rest

import android.net.Uri

sealed class RestDayEvent {
    data class ToAuthorScreen(
        val authorId: String
    ) : RestDayEvent()

    data class ToHeroVideoScreen(
        val heroVideoUrl: String,
        val restDayAnalyticsModel: RestDayAnalyticsModel
    ) : RestDayEvent()

    data class ToCtaLink(
        val ctaLink: Uri
    ): RestDayEvent()
}
