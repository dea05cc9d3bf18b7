/*
 * Immutable value holding the text, image URL and identifiers for one shop product.
 */
package shop.product

data class ProductItem(
    val name: String,
    val fit: String,
    val rate: String,
    val color: String,
    val label: String,
    val imageUrl: String,
    val handle: String,
    val sku: String,
    val contentDescription: String?,
    val placeholder: Int?,
    val errorImage: Int?
)
