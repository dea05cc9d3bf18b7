/*
 * One-off effect type whose single case carries a CarouselError to show.
 */
package product.carousel

// Produkte

internal sealed interface ProductEffect {
    data class ShowError(val error: CarouselError) : ProductEffect
}
