/*
 * Intents: load the PLP carousel items (nullable placeholder) or tap one item.
 */
package product.carousel

import shop.product.ProductItem

internal sealed interface ProductIntent {
    data class InitialPlpCarouselItems(val placeholder: Int?) : ProductIntent
    data class TapOnPlpCarouselItem(val item: ProductItem) : ProductIntent


}
