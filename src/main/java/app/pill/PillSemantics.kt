/*
 * Copies a model's content description onto a semantics receiver, so an instance works as a
 * semantics block.
 */
package app.pill

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class PillSemantics(val model: TextModifier) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Blank descriptions are skipped, leaving any existing one.
        if (!model.contentDescription.isBlank()) {
            receiver.contentDescription = model.contentDescription
        }

    }
}
