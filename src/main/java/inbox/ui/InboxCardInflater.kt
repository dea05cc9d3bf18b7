/*
 * Inflates the card layout with no parent, so the caller must attach the view.
 */
package inbox.ui

import com.gartedor.fitness.R

private class InboxCardInflater : (android.content.Context) -> android.view.View {
    override fun invoke(context: android.content.Context): android.view.View {
        val view: android.view.View = android.view.View.inflate(context, R.layout.item_card, null)
        return view
    }
}
