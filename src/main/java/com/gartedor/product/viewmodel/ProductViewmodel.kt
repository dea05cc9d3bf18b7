package com.gartedor.product.viewmodel

import androidx.lifecycle.viewModelScope
import app.carousel.PlpCarouselProvider
import com.gartedor.featuretoggle.FeatureToggleRepository
import com.gartedor.featuretoggle.FeatureToggleRepositoryImpl
import com.gartedor.fitness.data.product.ProductRepositoryImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mvi.MviViewModel
import product.ProductLinkOpener
import product.carousel.CarouselError
import product.carousel.ProductEffect
import product.carousel.ProductIntent
import product.carousel.ProductState

class ProductViewmodel(
    productRepository: ProductRepositoryImpl,
    ioDispatcher: qn.b_2,
    featureToggleRepository: FeatureToggleRepositoryImpl,
    private val handleProductClickUseCase: ProductLinkOpener,
) :
    MviViewModel<ProductState, ProductIntent, ProductEffect>() {
    private val productRepository: PlpCarouselProvider = productRepository
    private val ioDispatcher: CoroutineDispatcher = ioDispatcher
    private val featureToggleRepository: FeatureToggleRepository = featureToggleRepository
    private val state = MutableStateFlow(ProductState())


    /**
     * Unlimited buffer: send never suspends, and effects sent before the UI collects wait until it
     * does. receiveAsFlow gives each effect to one collector only.
     */
    val eventChannel = Channel<ProductEffect>(Channel.Factory.UNLIMITED)
    val eventFlow = eventChannel.receiveAsFlow()

    /**
     * Each InitialPlpCarouselItems intent starts a new collection in viewModelScope, so repeated
     * intents run side by side.
     */
    fun onEvent(event: ProductIntent) {
        when (event) {
            is ProductIntent.InitialPlpCarouselItems -> productRepository.plpCarouselItems
                .onStart {
                    // Runs before the first upstream item, so loading shows from the start of
                    // collection.
                    state.update { it.copy(isLoading = true) }
                }
                .map { items ->
                    items.map { item -> item.toPlpCarouselItem(event.placeholder) }
                }
                .onEach { carouselItems ->
                    state.update { it.copy(isLoading = false, plpCarouselItems = carouselItems) }
                }
                .catch {
                    // catch sits below the map and onEach, so failures in the repository, the
                    // mapping or the state update all end here. The flow then completes and no
                    // later items are collected.
                    selectCarouselItem(this@ProductViewmodel, CarouselError.Generic)
                }
                .flowOn(ioDispatcher)
                .launchIn(viewModelScope)

            is ProductIntent.TapOnPlpCarouselItem -> viewModelScope.launch {
                // Cancelled with viewModelScope when the ViewModel is cleared.
                handleProductClickUseCase(event.item)
            }
        }
    }

    companion object {
        // Stops loading, keeps the current items, stores the error and reports it to the UI.
        suspend fun selectCarouselItem(
            viewmodel: ProductViewmodel,
            error: CarouselError
        ) {
            with(viewmodel) {
                state.update {
                    it.copy(isLoading = false, carouselError = error)
                }
                eventChannel.send(ProductEffect.ShowError(error))
            }
        }
    }
}
