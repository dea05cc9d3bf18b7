package app.ui.style

import L.g_2
import P.E2_2

object DefaultPadding
{
    // Built once on first access and shared by every render call.
    val paddingValues = E2_2(
        g_2.b(4f),
        g_2.b(4f),
        g_2.b(0f)
    )
}
