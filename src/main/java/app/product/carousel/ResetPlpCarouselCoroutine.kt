/*
 * Resets the carousel state before a load by marking it loading, emptying the items and setting
 * shouldShowCarousel back to null, without emitting to the collector.
 */
package app.product.carousel

import com.gartedor.product.viewmodel.ProductViewmodel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import shop.product.ProductItem

class ResetPlpCarouselCoroutine(
    private val viewmodel: ProductViewmodel,
) : suspend (FlowCollector<List<ProductItem>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<List<ProductItem>>) {
        // update applies the copy to the current state atomically, so all other fields keep their
        // values.
        viewmodel.state.update {
            it.copy(
                isLoading = true,
                plpCarouselItems = emptyList(),
                shouldShowCarousel = null
            )
        }
    }
}
