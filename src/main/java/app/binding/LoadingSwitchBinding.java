/*
 * Binds a settings row whose root is a LoadingSwitchView, keeping only that root.
 */
package app.binding;

import com.gartedor.fitness.R;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.gartedor.fitness.ui.common.CustomSwitch;
import com.gartedor.fitness.ui.settings.LoadingSwitchView;

import app.ui.main.ListChecks;

public final class LoadingSwitchBinding {
    @NonNull
    public final LoadingSwitchView loadingSwitch;

    public LoadingSwitchBinding(@NonNull final LoadingSwitchView loadingSwitch) {
        this.loadingSwitch = loadingSwitch;
    }

    @NonNull
    public static LoadingSwitchBinding bind(@NonNull final View rootView) {
        // Each lookup only confirms that a child exists. The first missing one, in the order
        // progress_bar, switch_view, switch_loading, title_loading, throws a NullPointerException
        // naming it, and the casts throw ClassCastException for a child of another type.
        final var progressBar = (ProgressBar) ListChecks.findViewByIdRecursive(R.id.progress_bar, rootView);
        if (progressBar == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.progress_bar)));
        final var context = (CustomSwitch) ListChecks.findViewByIdRecursive(R.id.switch_view, rootView);
        if (context == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.switch_view)));
        final var textContent = (TextView) ListChecks.findViewByIdRecursive(R.id.switch_loading, rootView);
        if (textContent == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.switch_loading)));
        final var titleView = (TextView) ListChecks.findViewByIdRecursive(R.id.title_loading, rootView);
        if (titleView == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.title_loading)));
        // The root must itself be a LoadingSwitchView, and the checked children are reachable only
        // through it.
        return new LoadingSwitchBinding((LoadingSwitchView) rootView);
    }
}
