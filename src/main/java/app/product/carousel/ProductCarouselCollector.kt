/*
 * Turns each list from a product flow into carousel items for a downstream collector, keeping at
 * most the first ten products in order and tagging each with the given group id.
 */
package app.product.carousel

import app.product.Product
import kotlinx.coroutines.flow.FlowCollector
import shop.product.ProductItem

internal class ProductCarouselCollector(
    private val collector: FlowCollector<List<ProductItem>>,
    private val groupId: Int?,
) : FlowCollector<List<Product>> {

    override suspend fun emit(value: List<Product>) {
        collector.emit(
            value.take(10).map {
                // Missing values become empty strings: no rating, no media images or a null handle
                // give "" rate, imageUrl or handle, and groupId, even when null, fills both
                // placeholder and errorImage.
                ProductItem(
                    name = it.title,
                    fit = it.fit,
                    rate = it.rating?.toString().orEmpty(),
                    color = it.colour,
                    label = it.label,
                    imageUrl = if (it.mediaImages.isEmpty()) "" else it.mediaImages.first().url,
                    handle = it.handle.orEmpty(),
                    sku = it.sku,
                    contentDescription = it.description,
                    placeholder = groupId,
                    errorImage = groupId,
                )
            }
        )
    }
}
