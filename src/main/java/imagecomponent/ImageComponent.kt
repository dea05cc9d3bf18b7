package imagecomponent

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.rememberAsyncImagePainter

/**
 * A remote image whose model (usually a URL) is read from src when it is composed.
 */
@Composable
fun ImageComponent(src: () -> Any?, modifier: Modifier = Modifier) {
    Image(
        painter = rememberAsyncImagePainter(model = src()),
        contentDescription = null,
        modifier = modifier,
        contentScale = ContentScale.Fit,
    )
}
