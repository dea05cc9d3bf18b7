/*
 * Connection parameters for one sync; only spaceId has a default.
 */
package contentful.sync

data class ContentfulSettings(
    val spaceId: String = "YOUR_CONTENTFUL_SPACE_ID",
    val environmentId: String,
    val url: String,
    val accessToken: String
)
