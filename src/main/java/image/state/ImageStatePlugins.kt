/*
 * Passes image-load state to registered plugins. When the receiver is a StatePluginHolder, each
 * composable keeps the plugins of its own state type from the holder's list and calls that type's
 * callback on each one in list order.
 */
package image.state

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.threading.ActivityComponent
import layout.Plan
import plugin.ImageStatePlugin
import q0.j0_2

@Composable
internal fun StatePlugin.ComposeLoadingStatePlugins(
    modifier: Modifier,
    imageOptions: ActivityComponent,
    executor: @Composable (Plan) -> Unit,
) {
    (this as? StatePluginHolder)?.mutablePlugins.orEmpty()
        .filterIsInstance<ImageStatePlugin.LoadingPlugin>()
        .forEach { loadingPlugin ->
            loadingPlugin.onLoading()
        }
}

@Composable
internal fun StatePlugin.ComposeSuccessStatePlugins(
    modifier: Modifier,
    data: Any?,
    imageOptions: ActivityComponent,
    painter: j0_2?,
) {
    (this as? StatePluginHolder)?.mutablePlugins.orEmpty()
        .filterIsInstance<ImageStatePlugin.SuccessPlugin>()
        .forEach { successPlugin ->
            successPlugin.onSuccess()
        }
}

@Composable
internal fun StatePlugin.ComposeFailureStatePlugins(
    modifier: Modifier,
    imageOptions: ActivityComponent,
    error: Throwable?,
) {
    (this as? StatePluginHolder)?.mutablePlugins.orEmpty()
        .filterIsInstance<ImageStatePlugin.FailurePlugin>()
        .forEach { failurePlugin ->
            failurePlugin.onFailure()
        }
}
