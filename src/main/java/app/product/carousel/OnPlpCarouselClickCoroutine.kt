/*
 * Handles a tap on a carousel item by opening its product page through the view model's use case,
 * and reports a failure as a click error on the view model.
 */
package app.product.carousel

import android.content.ActivityNotFoundException
import product.carousel.CarouselError
import com.gartedor.product.viewmodel.ProductViewmodel
import kotlinx.coroutines.CoroutineScope
import shop.product.ProductItem

internal class OnPlpCarouselClickCoroutine(
    private val viewmodel: ProductViewmodel,
    private val carouselItem: ProductItem,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Only ActivityNotFoundException is caught, so any other exception from openProductPage
        // reaches the launching scope.
        try {
            viewmodel.handleProductClickUseCase.openProductPage(
                carouselItem.handle,
                carouselItem.sku
            )
        } catch (e: ActivityNotFoundException) {
            viewmodel.selectCarouselItem(
                CarouselError.CarouselItemClickError(
                    e.localizedMessage ?: "Failed to handle click"
                )
            )
        }
    }
}
