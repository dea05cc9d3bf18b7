package com.gartedor.contentful.sync.room.teaser

import Mb.b_2
import androidx.annotation.Keep

@Keep
data class TeaserCta(
    @b_2("button")
    val button: String,
    @b_2("action")
    val action: String
)
