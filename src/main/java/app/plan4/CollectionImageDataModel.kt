/*
 * Pairs a collection's id and name with its image URL.
 */
package app.plan4

import java.net.URL

data class CollectionImageDataModel(
    val id: String, val name: String, val image: URL
)
