/*
 * Serves as a flow error handler for the carousel, turning a thrown error into a load-error
 * selection on the view model instead of emitting items.
 */
package app.product.carousel

import product.carousel.CarouselError
import com.gartedor.product.viewmodel.ProductViewmodel
import kotlinx.coroutines.flow.FlowCollector
import shop.product.ProductItem

internal class HandleCarouselErrorCoroutine(
    private val viewmodel: ProductViewmodel,
) : suspend (FlowCollector<List<ProductItem>>, Throwable) -> Unit {

    /**
     * Emits nothing after the error, and a null localized message falls back to a fixed text.
     */
    override suspend fun invoke(collector: FlowCollector<List<ProductItem>>, error: Throwable) {
        viewmodel.selectCarouselItem(
            CarouselError.CarouselLoadError(
                error.localizedMessage ?: "An error occurred"
            )
        )
    }
}
