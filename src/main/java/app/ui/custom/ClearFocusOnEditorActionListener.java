/*
 * Clears focus from the text view on any editor action and returns false, so the action's default
 * handling still runs.
 */
package app.ui.custom;

import android.view.KeyEvent;
import android.widget.TextView;

public final class ClearFocusOnEditorActionListener implements TextView.OnEditorActionListener {
    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        v.clearFocus();
        return false;
    }
}
