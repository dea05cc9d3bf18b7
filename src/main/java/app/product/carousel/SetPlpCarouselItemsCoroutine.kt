/*
 * Stores a loaded list of carousel items in the view model state, turns loading off and leaves
 * shouldShowCarousel null; an empty list is stored as is.
 */
package app.product.carousel

import com.gartedor.product.viewmodel.ProductViewmodel
import kotlinx.coroutines.flow.update
import shop.product.ProductItem

class SetPlpCarouselItemsCoroutine(
    private val viewmodel: ProductViewmodel,
) : suspend (List<ProductItem>) -> Unit {

    override suspend fun invoke(items: List<ProductItem>) {
        viewmodel.state.update {
            it.copy(
                isLoading = false,
                plpCarouselItems = items,
                shouldShowCarousel = null
            )
        }
    }
}
