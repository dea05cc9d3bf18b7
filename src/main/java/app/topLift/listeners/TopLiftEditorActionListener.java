/*
 * When the keyboard's next or done action fires, the top-lift view finishes editing; no other
 * action changes anything.
 */
package app.topLift.listeners;

import android.view.KeyEvent;
import android.widget.TextView;

import com.gartedor.fitness.ui.home.TopLiftView;

public final class TopLiftEditorActionListener implements TextView.OnEditorActionListener {
    public final TopLiftView topLiftView;

    public TopLiftEditorActionListener(TopLiftView loadedVM) {
        super();
        this.topLiftView = loadedVM;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        int noOffset = TopLiftView.NO_OFFSET;
        // IME "next" (5) or "done" (6) ends editing
        if ((actionId == 5) || (actionId == 6)) {
            this.topLiftView.finishEditing();
        }
        // Returning false leaves the action unconsumed, so the text view still does its default
        // handling, such as moving focus on next.
        return false;
    }
}
