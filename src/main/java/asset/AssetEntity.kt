package asset

import com.gartedor.contentful.sync.model.ContentfulSimpleAsset
import java.util.Date

/**
 * One row of the ContentfulAssets table; url is stored in its link column.
 */
data class AssetEntity(
    val id: String,
    val url: String,
    val createdAt: Date?,
    val updatedAt: Date?,
)

/**
 * Returns null when the asset has no file url.
 */
fun ContentfulSimpleAsset.toAssetEntity(): AssetEntity? {
    val url = details?.url ?: return null
    return AssetEntity(
        id = id,
        url = url,
        createdAt = sys.createdAt,
        updatedAt = sys.updatedAt,
    )
}
