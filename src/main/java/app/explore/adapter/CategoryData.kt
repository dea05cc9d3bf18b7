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
) {
    /** The title's string resource, under the name the explore tab callbacks read. */
    @get:StringRes
    val titleRes: Int get() = title
}
