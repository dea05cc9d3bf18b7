/*
 * Carousel state defaults to not loading, no items and no error.
 */
package product.carousel

import shop.product.ProductItem

internal data class ProductState(
    val isPlpCarouselLoading: Boolean = false,
    val plpCarouselItems: List<ProductItem> = emptyList(),
    val plpCarouselError: CarouselError? = null,
)
