/*
 * Sets up a card view: it paints the container and title from Long color values, picks the title
 * text by inbox kind, and makes the share button run the given callback.
 */
package inbox.ui

import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.gartedor.inbox.ui.view.model.InboxKind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.gartedor.fitness.R

private class InboxCardBinder(
    private val backgroundColor: Long,
    private val textColor: Long,
    private val kind: InboxKind,
    private val onClick: () -> Unit,
) : (android.view.View) -> Unit {
    override fun invoke(view: android.view.View) {
        // Color(Long) reads the Long as ARGB, and toArgb gives the Int that View setters take.
        view.requireViewById<ConstraintLayout>(R.id.container).setBackgroundColor(Color(backgroundColor).toArgb())
        view.requireViewById<TextView>(R.id.cardTitle).setTextColor(Color(textColor).toArgb())
        // Only Rewards gets its own title, and every other kind shows the inbox title.
        view.requireViewById<TextView>(R.id.cardTitle).setText(
            if (kind == InboxKind.Rewards) R.string.card_title_rewards else R.string.card_title_inbox,
        )
        view.requireViewById<ImageButton>(R.id.buttonShare).setOnClickListener { onClick() }
    }
}
