package imagecomponent

import androidx.compose.runtime.Composable
import image.state.StatePluginHolder

object ImageComponentDefaults {

    /** An empty image component block. */
    val rememberedComponent: @Composable StatePluginHolder.() -> Unit = {}
}
