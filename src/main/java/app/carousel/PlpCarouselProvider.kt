/*
 * Exposes the products for a carousel as an observable Flow of lists.
 */
package app.carousel

import app.product.Product
import kotlinx.coroutines.flow.Flow

interface PlpCarouselProvider {
    val plpCarouselItems: Flow<List<Product>>
}
