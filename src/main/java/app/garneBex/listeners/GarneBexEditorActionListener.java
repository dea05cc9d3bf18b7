package app.garneBex.listeners;

import android.view.KeyEvent;
import android.widget.TextView;

import com.gartedor.fitness.ui.home.GarneBexView;

public final class GarneBexEditorActionListener implements TextView.OnEditorActionListener {
    public final GarneBexView garneBexView;

    public GarneBexEditorActionListener(GarneBexView loadedVM) {
        super();
        this.garneBexView = loadedVM;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        int noOffset = GarneBexView.NO_OFFSET;
        // IME "next" (5) or "done" (6) ends editing
        if ((actionId == 5) || (actionId == 6)) {
            this.garneBexView.finishEditing();
        }
        // Returning false leaves the action unconsumed, so the text view still carries out its
        // default handling for next or done.
        return false;
    }
}
