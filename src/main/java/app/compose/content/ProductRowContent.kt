/*
 * Supplies the items of a lazy row as a callable object, either as a fixed set of loading
 * placeholders or as one clickable row per product. Each item is boxed to the same given width.
 */
package app.compose.content

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.product2.LoadingPlaceholder
import app.product2.ProductItemRow
import shop.product.ProductItem

class ProductRowContent(
    private val useHeader: Boolean,
    private val products: List<ProductItem>,
    private val itemWidth: Dp,
    private val onItemClick: (ProductItem) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyRow: LazyListScope) = lazyRow.run {
        // When useHeader is set, exactly 10 placeholders are emitted and products is ignored.
        // Otherwise an empty products list yields no items at all.
        if (useHeader) items(count = 10) {
            Box(modifier = Modifier.width(itemWidth)) {
                LoadingPlaceholder()
            }
        } else items(products) { product ->
            Box(modifier = Modifier.width(itemWidth)) {
                ProductItemRow(
                    product = product,
                    onClick = onItemClick,
                )
            }
        }
    }
}
