/*
 * Lays out products in a horizontally scrolling row whose cards each take most of the screen
 * width. The work of building the row's items is handed to ProductRowContent, and that builder is
 * cached so it is rebuilt only when its inputs change.
 */
package app.compose.content

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import app.ui.style.Dimens
import shop.product.ProductItem

@Composable
fun ProductCarousel(
    modifier: Modifier,
    products: List<ProductItem>,
    onClick: (ProductItem) -> Unit,
    useHeader: Boolean,
) {
    // Each card is 80% of the screen width minus both side paddings and one gap, so part of the
    // next card shows at the edge. For example, with a screen width of 400 and gaps of 16 and 8,
    // the width is (400 - 32 - 8) * 0.8 = 288dp.
    val itemWidth = with(receiver = LocalConfiguration.current) {
        (screenWidthDp - 2 * Dimens.largeGap - Dimens.mediumSmallGap) * 0.8f
    }.dp
    LazyRow(
        modifier = modifier.fillMaxWidth()
            .heightIn(min = 450.dp),
        contentPadding = PaddingValues(horizontal = Dimens.largeGap.dp),
        horizontalArrangement = Arrangement.spacedBy(Dimens.mediumSmallGap.dp),
        content = remember(useHeader, itemWidth, products, onClick) {
            // A new builder is created only when useHeader, itemWidth, products or onClick
            // changes. A caller that passes a fresh onClick lambda on every recomposition
            // therefore gets a new builder each time.
            ProductRowContent(
                useHeader = useHeader,
                products = products,
                itemWidth = itemWidth,
                onItemClick = onClick,
            )
        },
    )
}
