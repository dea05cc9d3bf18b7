/*
 * Pairs an item of type T with its image URL and title.
 */
package app.explore.adapter

import java.net.URL

data class ExploreImageData<T>(
    val item: T,
    val imageUrl: URL,
    val title: String,
)
