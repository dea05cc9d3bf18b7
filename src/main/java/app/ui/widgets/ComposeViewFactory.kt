/*
 * One function object does two jobs, chosen by the constructor type. With type 0 it takes a
 * Context and returns a new ComposeView using a software layer; Host uses it this way. With any
 * other type it takes a DrawScope, paints three stacked gradient rectangles over the whole area
 * and returns Unit. The input is cast unchecked, so passing the wrong kind of object throws
 * ClassCastException.
 */
package app.ui.widgets

import android.content.Context
import android.view.View
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.ComposeView

// Type 0 creates the hosting ComposeView; any other type draws the gradient background.
class ComposeViewFactory(private val type:Int): (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        when(type){
            0 -> {
                val context: Context =  input as Context
                return ComposeView(context).apply {
                    // Sets this view to render through a software layer instead of a hardware one.
                    setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                }
            }
            else -> {
                val scope : DrawScope= input as DrawScope
                with(scope) {
                    // The linear gradient starts at the default top-left and ends at the
                    // bottom-left, so it runs vertically. It goes from fully transparent at the
                    // top to opaque black at the bottom.
                    drawRect(
                        brush = Brush.linearGradient(
                            listOf(
                                Color(0x00333333),
                                Color(0xFF000000)
                            ),
                            end = Offset(0f, size.height)
                        )
                    )
                    // A faint tint centred on the top-left corner that fades to transparent at its
                    // edge. With a width of 1000px the radius is about 635px.
                    drawRect(
                        brush = Brush.radialGradient(
                            listOf(
                                Color(0x33AC59FF),
                                Color(0x00AC59FF)
                            ),
                            center = Offset(x = 0f, y = 0f),
                            radius = size.width * 0.6347f
                        )

                    )
                    // The centre lies left of the view. For 1000×2000px the centre is (-157.3,
                    // 505) and the radius is 645.3px.
                    drawRect(
                        brush = Brush.radialGradient(
                            listOf(
                                Color(0x33FF41D5),
                                Color(0x00FF41D5)
                            ),
                            center = Offset(
                                x = -size.width * 0.1573f,
                                y = size.height * 0.2525f
                            ),
                            radius = size.width * 0.6453f
                        )
                    )
                }
                // Unit is returned so this branch still satisfies the Any? return type.
                return Unit
            }
        }
    }
}
