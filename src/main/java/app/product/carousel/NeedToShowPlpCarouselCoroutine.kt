/*
 * Emits one Boolean for whether the product list carousel should show: true only when
 * recommendations are not off and the view model's toggle is enabled.
 */
package app.product.carousel

import com.gartedor.product.viewmodel.ProductViewmodel
import kotlinx.coroutines.flow.FlowCollector

internal class NeedToShowPlpCarouselCoroutine(
    private val isRecommendationsOff: Boolean,
    private val viewmodel: ProductViewmodel,
) : suspend (FlowCollector<Boolean>) -> Unit {
    override suspend fun invoke(value: FlowCollector<Boolean>) {
        // With short-circuit evaluation, the toggle repository is not queried when recommendations
        // are off.
        value.emit(
            !isRecommendationsOff
                    && viewmodel.featureToggleRepository.isAlgoliaRecommendationV1Enable()
        )
    }
}
