/*
 * Screen states for the rest day view: Loading until the fetch ends, then RestContent with an
 * optional author, or NotFound.
 */
package com.gartedor.fitness.ui.athlete.rest

import com.gartedor.contentful.sync.datamodels.AuthorImageDataModel
import app.plan4.RestDayDataModel

sealed class RestDayState {
    data class RestContent(
        val restDay: RestDayDataModel,
        val author: AuthorImageDataModel?
    ) : RestDayState()

    object NotFound : RestDayState()
    object Loading : RestDayState()
}
