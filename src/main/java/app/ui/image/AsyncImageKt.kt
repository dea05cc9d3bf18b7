package app.ui.image

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

val fixedZero: Long = b1.b_2.a_2.c(0, 0)

val imageLoader = x4.d_2(x4.g_2.c)

/**
 * Remembers an image request for [request] that carries a size resolver.
 *
 * A request that already has a size resolver is returned unchanged. Otherwise the shared fixed
 * resolver is used for the matching [contentScale], and a remembered [LayoutSizeResolver] for
 * any other one.
 */
@Composable
fun rememberPainter(
    request: Any?,
    contentScale: D0.f_2,
): w4.i_2 {
    // A size resolver already set on the request wins.
    if (request is w4.i_2 && request.L.b != null) {
        return request
    }

    // The fit scale shares the top-level resolver. Any other scale remembers its own
    // LayoutSizeResolver so it stays stable across recompositions.
    val sizeResolver: x4.h_2 = if (contentScale == D0.f_2.a_2.f) imageLoader else remember {
        LayoutSizeResolver()
    }

    if (request is w4.i_2) {
        // Keyed on both values, so a copy is rebuilt only when the request or resolver changes.
        val newRequest = remember(request, sizeResolver) {
            // Copy the request and attach the size resolver.
            val builder = w4.i_2.a(request)
            builder.K = sizeResolver
            builder.d()
            builder.a()
        }
        return newRequest
    } else {
        val context = LocalContext.current
        // Context is a key too because the builder is created from it.
        val newRequest = remember(context, request, sizeResolver) {
            // Build a new request with the given value as its data.
            val builder = w4.i_2.a_2(context)
            builder.c = request
            builder.K = sizeResolver
            builder.d()
            builder.a()
        }
        return newRequest
    }
}
