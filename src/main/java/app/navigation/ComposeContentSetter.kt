/*
 * When called with true, it installs Compose content into the fragment's compose view, and that
 * content drives the product carousel. It asks the product view model for the initial carousel
 * items, renders them and mirrors the view-model state onto the fragment's own views: the bottom
 * container expands or collapses and the carousel view shows or hides. A false argument does
 * nothing, so content already set stays in place. The class is itself a suspend (Boolean) -> Unit,
 * so it can be passed wherever such a function is expected, and invoke forwards to
 * onVisibleChanged.
 */
package app.navigation

import android.view.View
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.lifecycle.whenStarted
import app.compose.content.ProductCarousel
import androidx.compose.foundation.isSystemInDarkTheme
import app.contentsync.Workout2
import product.carousel.ProductIntent
import app.ui.style.ThemedContainer
import com.gartedor.fitness.R
import product.carousel.CarouselError
import product.carousel.ProductEffect

class ComposeContentSetter(private val fragment: BaseWorkoutPreviewFragment<*>) : suspend (Boolean) -> Unit {

    /** Collects the preview's show-carousel flow. */
    override suspend fun invoke(visible: Boolean) = onVisibleChanged(visible)

    suspend fun onVisibleChanged(visible: Boolean) {
        if (visible) {
            fragment.binding!!.settingsLayout.composeView.setContent {
                // isSystemInDarkTheme reads the current configuration's night mode, not the screen
                // size.
                val isLargeScreen = isSystemInDarkTheme()

                // The beta flag is only queried when the first condition holds
                val searchIconResId = if (isLargeScreen && fragment.workoutViewModel.betaProgrammeUseCase.isDarkTheme()) {
                    R.drawable.ic_gartedor_compass_dark
                } else {
                    R.drawable.ic_navbar_search
                }

                ThemedContainer {
                    // collectAsState makes this composition recompose on every state emission, and
                    // each state.value read below tracks it.
                    val state = fragment.productViewModel.state.collectAsState()

                    // Keyed on Unit, so the initial-items intent is sent once when this content
                    // enters the composition, not on recomposition, and it carries the icon
                    // resolved at that time.
                    LaunchedEffect(Unit) {
                        fragment.productViewModel.onEvent(ProductIntent.InitialPlpCarouselItems(searchIconResId))
                    }

                    // rememberUpdatedState keeps one holder whose value is refreshed on each
                    // recomposition, so the coroutine started below reads the current visibility.
                    // For example, not loading, with items and no error, gives true; not loading
                    // with an empty list gives false.
                    val shouldShowCarousel = rememberUpdatedState(
                        state.value.isPlpCarouselLoading || (state.value.plpCarouselItems.isNotEmpty() && state.value.plpCarouselError == null)
                    )

                    // This restarts whenever the item list changes by equality, cancelling the
                    // previous run. The generic cast is unchecked because of erasure, so nothing
                    // is checked at runtime here.
                    LaunchedEffect(state.value.plpCarouselItems) {
                        @Suppress("UNCHECKED_CAST")
                        CarouselUpdateCoroutine(fragment as BaseWorkoutPreviewFragment<Workout2>, shouldShowCarousel, state)
                    }

                    // Keyed on the boolean, so expand or collapse runs on entry and then only when
                    // the value flips.
                    DisposableEffect(shouldShowCarousel.value) {
                        if (shouldShowCarousel.value) {
                            fragment.binding!!.bottomContainer.expand()
                        } else {
                            fragment.binding!!.bottomContainer.collapse()
                        }

                        // Leaving the composition has nothing to undo.
                        NoOpDisposable()
                    }

                    // whenStarted runs the collection only while the fragment's lifecycle is at
                    // least STARTED, and pauses it otherwise.
                    LaunchedEffect(Unit) { fragment.whenStarted {
                        // Calling run on the when makes it an expression, so the compiler requires
                        // it to cover every ProductEffect subtype.
                        fragment.productViewModel.eventFlow.collect { effect ->
                            when (effect) {
                                is ProductEffect.ShowError -> {
                                    // A load error hides the carousel view, and a click error is
                                    // ignored.
                                    when (effect.error) {
                                        is CarouselError.CarouselLoadError -> fragment.binding!!.plpCarouselView.visibility = View.GONE
                                        is CarouselError.CarouselItemClickError -> { }
                                    }
                                }
                            }.run {  }
                        }
                    } }

                    // This is the same condition as shouldShowCarousel, evaluated again on each
                    // recomposition and written straight to the View.
                    if (state.value.isPlpCarouselLoading || (state.value.plpCarouselItems.isNotEmpty() && state.value.plpCarouselError == null)) {
                        fragment.binding!!.plpCarouselView.visibility = View.VISIBLE
                    } else {
                        fragment.binding!!.plpCarouselView.visibility = View.GONE
                    }

                    // The header is used only while items are loading.
                    ProductCarousel(
                        modifier = Modifier,
                        products = state.value.plpCarouselItems,
                        onClick = { item -> fragment.productViewModel.onEvent(ProductIntent.TapOnPlpCarouselItem(item)) },
                        useHeader = state.value.isPlpCarouselLoading
                    )
                }
            }
        }
    }
}
