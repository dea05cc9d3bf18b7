/*
 * Maps a joined author record and its assets into an AuthorImageDataModel, returning null unless
 * both image assets are present.
 */
package app.plan4

import android.net.Uri
import app.author.AuthorAndImage
import com.gartedor.contentful.sync.datamodels.AuthorImageDataModel
import java.net.URL

fun AuthorAndImage.toAuthorImageDataModel(): AuthorImageDataModel? {
    // Both assets are required because image and heroImage are non-null URLs, and URL() throws if
    // a stored url string is malformed.
    return if (imageAssetEntity != null && heroImageAssetEntity != null) {
        val authorEntity = authorEntity
        // An authorType string matching no AuthorType value falls back to Athlete, and a missing
        // hero video link leaves heroVideo null.
        AuthorImageDataModel(
            id = authorEntity.id,
            name = authorEntity.name,
            authorType = enumValues<AuthorType>().firstOrNull { it.value == authorEntity.authorType }
                ?: AuthorType.Athlete,
            image = URL(imageAssetEntity.url),
            heroImage = URL(heroImageAssetEntity.url),
            heroVideo = heroVideoEntity?.link?.let { Uri.parse(it) },
            summary = authorEntity.summary,
            about = authorEntity.about,
            specialisms = authorEntity.specialisms,
            links = authorEntity.links,
            planIds = authorEntity.planIds,
            workoutIds = authorEntity.workoutIds
        )
    } else null
}
