/*
 * Holds reusable composable lambdas: two button contents with identical text, and preview content
 * where the themed variant wraps the scaffold variant.
 */
package app.ui.main

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.style.ThemedContainer

object UiLambdas{
    /**
     * The RowScope receiver lets these lambdas fill button content slots, which are row-based.
     */
    val buttonPrimaryTextContent: @Composable RowScope.() -> Unit =
        {
            Text(
                text = "Button Primary",
                style = MaterialTheme.typography.button
            )
        }
    
    val buttonPrimaryLabelContent: @Composable RowScope.() -> Unit =
        {
            Text(
                text = "Button Primary",
                style = MaterialTheme.typography.button
            )
        }
    
    
    /**
     * rememberScrollState keeps the scroll position across recompositions, and the verticalScroll
     * modifier makes ExplanationView scroll.
     */
    val scaffoldPreviewContent: @Composable () -> Unit =
        {
            val scrollState = rememberScrollState()
            Surface {
                ExplanationView(Modifier.verticalScroll(scrollState))
            }
        }
    
    val themedPreviewContent: @Composable () -> Unit =
        {
            ThemedContainer(content = scaffoldPreviewContent)
        }
}
