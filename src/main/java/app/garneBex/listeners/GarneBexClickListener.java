package app.garneBex.listeners;

import android.view.View;

import com.gartedor.fitness.ui.home.GarneBexView;

public final class GarneBexClickListener implements View.OnClickListener {
    public final GarneBexView garneBexView;

    public GarneBexClickListener(GarneBexView garneBexView) {
        this.garneBexView = garneBexView;
    }

    @Override
    public final void onClick(View view) {
        int noOffset = GarneBexView.NO_OFFSET;
        // The tap is forwarded to garneBexView only when the tapped view is not focusable;
        // otherwise this listener does nothing.
        if (!view.isFocusable()) {
            garneBexView.callOnClick();
        }
    }
}
