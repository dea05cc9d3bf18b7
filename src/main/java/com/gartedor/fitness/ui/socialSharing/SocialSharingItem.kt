package com.gartedor.fitness.ui.socialSharing

import androidx.annotation.StringRes
import com.gartedor.fitness.R

/**
 * Rows of the social sharing screen's list.
 */
sealed class SocialSharingItem {
    /** A button that shares the snapped image the way its type says. */
    data class ShareButton(val type: Type) : SocialSharingItem() {
        enum class Type(@StringRes val title: Int) {
            InstagramStories(R.string.social_sharing_instagram_stories),
            More(R.string.social_sharing_more),
        }
    }
}
