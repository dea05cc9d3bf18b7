/*
 * Holds an app bar root and the toolbar found inside it, so callers reach both through one object.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.gartedor.fitness.R;

import app.ui.main.ListChecks;

public final class AppBarToolbarBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final Toolbar toolbar;

    public AppBarToolbarBinding(@NonNull AppBarLayout appBar,
                                @NonNull Toolbar toolbar) {
        this.appBar = appBar;
        this.toolbar = toolbar;
    }

    @NonNull
    public static AppBarToolbarBinding bind(@NonNull View root) {
        // The root itself must be the AppBarLayout; any other root throws ClassCastException
        // before the toolbar is looked up.
        AppBarLayout appBar = (AppBarLayout) root;
        Toolbar toolbar = (Toolbar) ListChecks.findChildViewById(R.id.toolbar, root);
        // A missing toolbar fails here with the id's resource name in the message, so no field is
        // left null.
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: "
                + root.getResources().getResourceName(R.id.toolbar));
        }
        return new AppBarToolbarBinding(appBar, toolbar);
    }
}
