package app.explore.adapter

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Image and title are resource ids, not loaded values; slug is plain text.
 */
data class CategoryData(
    @DrawableRes
    val image: Int,
    @StringRes
    val title: Int,
    val slug: String
)
