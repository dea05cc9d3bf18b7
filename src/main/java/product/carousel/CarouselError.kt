/*
 * Closed set of carousel failures; only the click error allows a null message.
 */
package product.carousel

// PLP Carousel

internal sealed class CarouselError {
    data class CarouselLoadError(val message: String) : CarouselError()
    data class CarouselItemClickError(val message: String?) : CarouselError()
}
