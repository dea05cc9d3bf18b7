/*
 * Wraps an upstream product flow so that each collection collects it again and sends every emitted
 * list through the ten-item carousel mapping.
 */
package app.product.carousel

import app.product.Product
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import shop.product.ProductItem

internal class ProductCarouselFlow(
    private val upstream: Flow<List<Product>>,
    private val groupId: Int?,
) : Flow<List<ProductItem>> {

    override suspend fun collect(collector: FlowCollector<List<ProductItem>>) {
        upstream.collect(
            ProductCarouselCollector(collector, groupId)
        )
    }
}
