package app.ui.tooltip

import androidx.compose.runtime.Composer

/**
 * The `ContentWrapper` class wraps a content lambda and invokes it
 * unless the composer is able to skip it.
 *
 * @property content The composable content to be wrapped.
 */
internal class ContentWrapper(
    private val content: (Composer, Int) -> Unit
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips only when the low two bits of changed are exactly 0b10 and the composer reports it
        // is skipping. Any other combination runs the content.
        if ((changed and 0b0011) == 0b0010 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Passes 0 instead of forwarding changed, so the wrapped content receives no change
            // information.
            content(composer, 0)
        }
    }
}
