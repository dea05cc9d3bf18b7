/*
 * Passes a click on to the top-lift view's own click listener through callOnClick, but only when
 * the clicked view cannot take focus.
 */
package app.topLift.listeners;

import android.view.View;

import com.gartedor.fitness.ui.home.TopLiftView;

public final class TopLiftClickListener implements View.OnClickListener {
    public final TopLiftView topLiftView;

    public TopLiftClickListener(TopLiftView topLiftView) {
        this.topLiftView = topLiftView;
    }

    @Override
    public final void onClick(View view) {
        int noOffset = TopLiftView.NO_OFFSET;
        if (!view.isFocusable()) {
            topLiftView.callOnClick();
        }
    }
}
