/*
 * Inflates or binds fragment_exercise_picker and gathers ten views, plus two alias fields. inflate
 * inflates the layout detached, optionally adds it to parent, then calls bind. bind reads each
 * child by id in constructor argument order and passes the given root in as root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.gartedor.fitness.R;

public final class TabbedListBinding {
    @NonNull public final ConstraintLayout root;
    /** The same view as firstButton: the button that creates a new custom exercise. */
    @NonNull public final MaterialButton buttonCreateNew;
    /** The same view as recyclerView. */
    @NonNull public final RecyclerView list;
    @NonNull public final MaterialButton firstButton;
    @NonNull public final ConstraintLayout contentLayout;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final LinearLayout tabContainer;
    @NonNull public final MaterialButton secondButton;
    @NonNull public final MaterialButton thirdButton;
    @NonNull public final TabLayout tabLayout;
    @NonNull public final Toolbar toolbar;
    @NonNull public final TextView titleText;

    public TabbedListBinding(@NonNull ConstraintLayout root,
                             @NonNull MaterialButton firstButton,
                             @NonNull ConstraintLayout contentLayout,
                             @NonNull RecyclerView recyclerView,
                             @NonNull LinearLayout tabContainer,
                             @NonNull MaterialButton secondButton,
                             @NonNull MaterialButton thirdButton,
                             @NonNull TabLayout tabLayout,
                             @NonNull Toolbar toolbar,
                             @NonNull TextView titleText) {
        this.root = root;
        this.firstButton = firstButton;
        this.buttonCreateNew = firstButton;
        this.list = recyclerView;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.tabContainer = tabContainer;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    @NonNull
    public static TabbedListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false leaves attachment to the addView below; parent is nullable, but
        // attachToParent true with a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.fragment_exercise_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabbedListBinding bind(@NonNull View rootView) {
        // Argument order maps the ids to parameters: button_create_new to firstButton,
        // content_layout to contentLayout, list to recyclerView, and so on through title_text to
        // titleText. Each findViewById takes its type from its parameter, so a view of another
        // class throws ClassCastException here.
        return new TabbedListBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.button_create_new),
                rootView.findViewById(R.id.content_layout), rootView.findViewById(R.id.list),
                rootView.findViewById(R.id.tab_container), rootView.findViewById(R.id.second_button),
                rootView.findViewById(R.id.third_button), rootView.findViewById(R.id.tab_layout),
                rootView.findViewById(R.id.toolbar), rootView.findViewById(R.id.title_text));
    }
}
