/*
 * Builds an android_asset file URL for a social-sharing image, picked by type and layout.
 */
package app.ui

import com.gartedor.fitness.ui.socialSharing.SocialSharingType

fun buildAssetUrl(name: String, type: SocialSharingType, isSquare: Boolean) =
    "file:///android_asset/brand/socialsharing/${type.path}/${if (isSquare) "square" else "portrait"}/$name"
