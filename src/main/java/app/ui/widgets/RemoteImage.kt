package app.ui.widgets

import A.U_2
import D0.f_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.ui.image.b_2
import app.ui.image.p_2
import app.ui.image.q_2
import w4.i_2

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
    // Nothing is remembered here, so the request is rebuilt from the current context on every
    // recomposition. Error and placeholder resources are set only when given.
    val request = i_2.a_2(context).apply {
        c = imageUrl
        b()
        errorRes?.let { c(it) }
        // resource id is stored on the builder directly, clearing any drawable set before
        placeholderRes?.let { D = it; E = null }
    }.a()
    U_2.a(
        painter = m4.f_2.a(request, p_2.a(q_2.a), b_2.u, null, f_2.a_2.b, 1),
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = contentScale
    )
}
