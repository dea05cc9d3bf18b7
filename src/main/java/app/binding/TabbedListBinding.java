package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Views of a list screen with tabs and three buttons. Each argument is stored as given with no
 * checks.
 */
public final class TabbedListBinding {
    @NonNull public final MaterialButton firstButton;
    @NonNull public final ConstraintLayout contentLayout;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final LinearLayout tabContainer;
    @NonNull public final MaterialButton secondButton;
    @NonNull public final MaterialButton thirdButton;
    @NonNull public final TabLayout tabLayout;
    @NonNull public final Toolbar toolbar;
    @NonNull public final TextView titleText;

    /**
     * firstButton, secondButton and thirdButton share a type, so only their position keeps them
     * apart. Callers must keep the order: firstButton before contentLayout, and secondButton and
     * thirdButton after tabContainer.
     */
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
        this.firstButton = firstButton;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.tabContainer = tabContainer;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }
}
