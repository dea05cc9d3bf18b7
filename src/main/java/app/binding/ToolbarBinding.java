package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

public final class ToolbarBinding {
    @NonNull
    public final Toolbar toolbar;

    public ToolbarBinding(@NonNull Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    /**
     * The root view is itself the toolbar. A view of any other type throws ClassCastException.
     */
    @NonNull
    public static ToolbarBinding bind(@NonNull View rootView) {
        Toolbar toolbar = (Toolbar) rootView;
        return new ToolbarBinding(toolbar);
    }

    /** The root view is the toolbar itself. */
    @NonNull
    public Toolbar getRoot() {
        return toolbar;
    }

    /** The toolbar view, the same view as the root. */
    @NonNull
    public Toolbar getToolbarView() {
        return toolbar;
    }
}
