package app.binding;

import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

/**
 * Holds a CoordinatorLayout screen that combines a ComposeView with classic inputs, text and a
 * nested scroll view.
 */
public final class ComposeScreenBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final EditText nameInput;

    /**
     * Binding of an included layout, so its views are reached through this object.
     */
    @NonNull
    public final AppBarToolbarBinding includedLayout;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final EditText descriptionInput;

    @NonNull
    public final TextView counterText;

    @NonNull
    public final ImageButton exitButton;

    /**
     * Stores each argument as given. Nothing here checks for null, so the caller must supply every
     * view.
     */
    public ComposeScreenBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ComposeView composeView, @NonNull ConstraintLayout contentLayout,
            @NonNull EditText nameInput, @NonNull AppBarToolbarBinding includedLayout,
            @NonNull NestedScrollView scrollView, @NonNull EditText descriptionInput,
            @NonNull TextView counterText, @NonNull ImageButton exitButton) {
        this.rootView = rootView;
        this.composeView = composeView;
        this.contentLayout = contentLayout;
        this.nameInput = nameInput;
        this.includedLayout = includedLayout;
        this.scrollView = scrollView;
        this.descriptionInput = descriptionInput;
        this.counterText = counterText;
        this.exitButton = exitButton;
    }
}
