/*
 * Shows an image loaded from a URL through Coil's async painter. One form takes optional
 * placeholder and error drawables; the other asks Coil for a fixed pixel size. Both give
 * contentScale to the painter and to Image, so loading and drawing scale alike.
 */
package app.ui.widgets

import androidx.compose.foundation.Image
import androidx.compose.ui.layout.ContentScale as f_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest

@Composable
fun RemoteImage(
    modifier: Modifier = Modifier,
    imageUrl: String,
    contentScale: f_2,
    contentDescription: String? = null,
    placeholderRes: Int? = null,
    errorRes: Int? = null
) {
    val context = LocalContext.current
    val request = ImageRequest.Builder(context).apply {
        data(imageUrl)
        // The error and placeholder drawables are set only when a resource id is given; otherwise
        // the builder keeps its defaults.
        errorRes?.let { error(it) }
        // resource id is stored on the builder directly, clearing any drawable set before
        placeholderRes?.let { placeholder(it) }
    }.build()
    Image(
        painter = rememberAsyncImagePainter(request, contentScale = contentScale),
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = contentScale
    )
}

/** The image at [url], requested at [width] x [height] pixels. */
@Composable
fun RemoteImage(modifier: Modifier = Modifier, url: String, contentScale: f_2, contentDescription: String? = null, width: Int, height: Int) {
    // A fixed size makes Coil load for width by height pixels rather than the measured layout
    // size.
    val request = ImageRequest.Builder(LocalContext.current).data(url).size(width, height).build()
    Image(painter = rememberAsyncImagePainter(request, contentScale = contentScale), contentDescription = contentDescription, modifier = modifier, contentScale = contentScale)
}
