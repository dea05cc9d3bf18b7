/*
 * Groups the views of a paged screen: a back button, a next button, a ViewPager with its
 * PageIndicatorView, and title and counter texts, all supplied by the caller.
 */
package app.binding;

import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.gartedor.fitness.ui.common.PageIndicatorView;

public final class PagerBinding {
    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final MaterialButton nextButton;

    @NonNull
    public final ViewPager pager;

    @NonNull
    public final PageIndicatorView indicator;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView counterView;

    /**
     * Stores the six child views in final fields, so a binding keeps the views it was built with.
     */
    public PagerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton backButton,
            @NonNull MaterialButton nextButton, @NonNull ViewPager pager,
            @NonNull PageIndicatorView indicator, @NonNull TextView titleView,
            @NonNull TextView counterView) {
        this.backButton = backButton;
        this.nextButton = nextButton;
        this.pager = pager;
        this.indicator = indicator;
        this.titleView = titleView;
        this.counterView = counterView;
    }
}
