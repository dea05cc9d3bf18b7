/*
 * Loads an image from a URL with Coil and draws it with a Compose Image. The request is built from
 * the current context with crossfade on and optional placeholder and error drawables. It is
 * wrapped in a remembered async painter, and the painter and the Image use the same content scale.
 */
package app.pill

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest

@Composable
fun AsyncImage(
    modifier: Modifier = Modifier,
    imageUrl: String,
    contentScale: ContentScale,
    contentDescription: String? = null,
    @DrawableRes placeholderRes: Int? = null,
    @DrawableRes errorRes: Int? = null,
) {
    val context = LocalContext.current
    val imageRequest = ImageRequest.Builder(context).apply {
        data(imageUrl)
        crossfade(true)
        // The error and placeholder drawables are set only when their resource ids are non-null.
        errorRes?.let { error(it) }
        placeholderRes?.let { placeholder(it) }
    }.build()

    // The painter receives the same contentScale that Image draws with.
    val imagePainter = rememberAsyncImagePainter(
        model = imageRequest,
        contentScale = contentScale,
    )

    // The caller's modifier and content description go straight to the Image.
    Image(
        painter = imagePainter,
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = contentScale,
    )
}
