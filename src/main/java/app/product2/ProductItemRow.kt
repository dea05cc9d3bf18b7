/*
 * Composables for one product tile of a carousel and the grey box shown in its place while
 * loading. The tile stacks image, optional label, name, fit and colour, and optional rating, and
 * the whole column is one tap target.
 */
package app.product2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.pill.AsyncImage
import shop.product.ProductItem

/**
 * One product of the carousel: its picture, label, name, fit and colour, and rating; a tap hands
 * the product to onClick.
 */
@Composable
fun ProductItemRow(product: ProductItem, onClick: (ProductItem) -> Unit) {
    // The clickable modifier covers the whole column, so a tap on the text also hands the product
    // to onClick.
    Column(modifier = Modifier.fillMaxWidth().clickable { onClick(product) }) {
        // A 0.8 ratio makes the image taller than wide, so a 200dp-wide tile gets a 250dp image;
        // Crop fills that box.
        AsyncImage(
            modifier = Modifier.fillMaxWidth().aspectRatio(0.8f),
            imageUrl = product.imageUrl,
            contentScale = ContentScale.Crop,
            contentDescription = product.contentDescription,
            placeholderRes = product.placeholder,
            errorRes = product.errorImage,
        )
        Spacer(modifier = Modifier.height(8.dp))
        // An empty label is skipped entirely, so it takes no space.
        if (product.label.isNotEmpty()) {
            Text(text = product.label, fontWeight = FontWeight.Bold)
        }
        // Long names stop at two lines and end with an ellipsis.
        Text(text = product.name, maxLines = 2, overflow = TextOverflow.Ellipsis)
        // Empty parts are dropped before joining, so "Slim" with an empty colour gives "Slim", and
        // two empty parts give an empty line.
        Text(text = listOf(product.fit, product.color).filter { it.isNotEmpty() }.joinToString(" · "))
        if (product.rate.isNotEmpty()) {
            Text(text = product.rate)
        }
    }
}

/**
 * Stands in for a product while the carousel loads.
 */
@Composable
fun LoadingPlaceholder() {
    // Uses the same width and 0.8 ratio as the product image, so the placeholder fills the image's
    // box.
    Box(modifier = Modifier.fillMaxWidth().aspectRatio(0.8f).background(Color.LightGray))
}
