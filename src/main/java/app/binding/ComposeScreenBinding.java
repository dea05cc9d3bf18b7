/*
 * Inflates the login screen from fragment_login and gathers its views into one object: the
 * CoordinatorLayout root, a ComposeView, the form container, the email and password fields, a
 * scroll view, a text view, an image button and the app bar, which is wrapped in its own
 * AppBarToolbarBinding. getRoot hands back the root so a fragment or activity can display it.
 */
package app.binding;

import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

public final class ComposeScreenBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final ConstraintLayout containerView;

    @NonNull
    public final EditText email;

    @NonNull
    public final AppBarToolbarBinding headerBinding;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final EditText password;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final ImageButton closeButton;

    public ComposeScreenBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ComposeView composeView, @NonNull ConstraintLayout containerView,
            @NonNull EditText email, @NonNull AppBarToolbarBinding headerBinding,
            @NonNull NestedScrollView scrollView, @NonNull EditText password,
            @NonNull TextView messageText, @NonNull ImageButton closeButton) {
        this.rootView = rootView;
        this.composeView = composeView;
        this.containerView = containerView;
        this.email = email;
        this.headerBinding = headerBinding;
        this.scrollView = scrollView;
        this.password = password;
        this.messageText = messageText;
        this.closeButton = closeButton;
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComposeScreenBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.gartedor.fitness.R.layout.fragment_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root cast requires the layout's top element to be a CoordinatorLayout. Each generic
        // findViewById takes its type from the constructor parameter at the same position, so the
        // argument order must match the constructor exactly; by that order messageText receives
        // login_forgot_password and closeButton receives login_password_toggle.
        return new ComposeScreenBinding((CoordinatorLayout) root,
                root.findViewById(com.gartedor.fitness.R.id.login_compose_view),
                root.findViewById(com.gartedor.fitness.R.id.login_container),
                root.findViewById(com.gartedor.fitness.R.id.login_email),
                AppBarToolbarBinding.bind(root.findViewById(com.gartedor.fitness.R.id.login_app_bar)),
                root.findViewById(com.gartedor.fitness.R.id.login_scroll_view),
                root.findViewById(com.gartedor.fitness.R.id.login_password),
                root.findViewById(com.gartedor.fitness.R.id.login_forgot_password),
                root.findViewById(com.gartedor.fitness.R.id.login_password_toggle));
    }
}
