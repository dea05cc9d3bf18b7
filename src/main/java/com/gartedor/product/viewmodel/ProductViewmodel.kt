/*
 * Loads the product listing carousel into a state flow and turns carousel taps and errors into
 * one-off effects for the UI. An InitialPlpCarouselItems intent wraps the provider's item stream
 * with the intent's placeholder. The flow marks loading on start, stores each emitted list, sends
 * failures to the error handler, and is collected on the view model's scope with the upstream work
 * on the IO dispatcher. A TapOnPlpCarouselItem intent launches the click coroutine with the tapped
 * item. State lives in one MutableStateFlow, and effects go through an unlimited channel read as a
 * flow.
 */
package com.gartedor.product.viewmodel

import androidx.lifecycle.viewModelScope
import app.carousel.PlpCarouselProvider
import app.product.carousel.HandleCarouselErrorCoroutine
import app.product.carousel.OnPlpCarouselClickCoroutine
import app.product.carousel.ProductCarouselFlow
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

internal class ProductViewmodel(
    productRepository: ProductRepositoryImpl,
    ioDispatcher: CoroutineDispatcher,
    featureToggleRepository: FeatureToggleRepositoryImpl,
    internal val handleProductClickUseCase: ProductLinkOpener,
) :
    MviViewModel<ProductState, ProductIntent, ProductEffect>() {
    /**
     * The concrete repository is kept only under the carousel provider type, so this class can
     * reach only that interface's members.
     */
    private val productRepository: PlpCarouselProvider = productRepository
    internal val ioDispatcher: CoroutineDispatcher = ioDispatcher
    internal val featureToggleRepository: FeatureToggleRepository = featureToggleRepository
    internal val state = MutableStateFlow(ProductState())


    /**
     * With unlimited capacity, send never suspends and effects queue while nobody collects.
     * receiveAsFlow hands each effect to just one collector, so each effect is consumed once.
     */
    val eventChannel = Channel<ProductEffect>(Channel.Factory.UNLIMITED)
    val eventFlow = eventChannel.receiveAsFlow()

    /**
     * Each InitialPlpCarouselItems intent starts a new collection, and this method does not cancel
     * an earlier one. That collection ends only when its flow completes or fails, or when the
     * scope is cancelled.
     */
    fun onEvent(event: ProductIntent) {
        when (event) {
            is ProductIntent.InitialPlpCarouselItems -> ProductCarouselFlow(productRepository.plpCarouselItems, event.placeholder)
                .onStart {
                    state.update { it.copy(isPlpCarouselLoading = true) }
                }
                .onEach { carouselItems ->
                    state.update { it.copy(isPlpCarouselLoading = false, plpCarouselItems = carouselItems) }
                }
                // catch sits below the mapping and onEach, so failures in the repository, the
                // mapping or the state update all end here. The flow then completes and no later
                // items are collected.
                .catch(HandleCarouselErrorCoroutine(this))
                .flowOn(ioDispatcher)
                .launchIn(viewModelScope)

            is ProductIntent.TapOnPlpCarouselItem -> viewModelScope.launch(block = OnPlpCarouselClickCoroutine(this, event.item))
        }
    }

    // Stops loading, keeps the current items, stores the error and reports it to the UI.
    suspend fun selectCarouselItem(
        error: CarouselError
    ) {
        // update retries its lambda until its compare-and-set succeeds, so writes racing with the
        // IO-dispatched carousel flow are not lost.
        state.update {
            it.copy(isPlpCarouselLoading = false, plpCarouselError = error)
        }
        eventChannel.send(ProductEffect.ShowError(error))
    }
}
