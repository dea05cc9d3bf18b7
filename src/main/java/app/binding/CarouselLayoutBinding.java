package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.gartedor.fitness.ui.common.PageIndicatorView;

/**
 * Views of a carousel screen. header and footer are nested bindings of type SeekBarBinding, so
 * their own views are reached through them rather than through fields here.
 */
public final class CarouselLayoutBinding {
    @NonNull public final SeekBarBinding header;
    @NonNull public final ImageButton backButton;
    @NonNull public final ConstraintLayout contentLayout;
    @NonNull public final SeekBarBinding footer;
    @NonNull public final PageIndicatorView pageIndicator;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final View divider;
    @NonNull public final ImageButton closeButton;
    @NonNull public final TextView titleText;
    @NonNull public final ViewPager viewPager;

    /**
     * Arguments are stored as given with no checks. backButton and closeButton are both
     * ImageButtons, so swapping them still compiles and binds the wrong view.
     */
    public CarouselLayoutBinding(@NonNull ConstraintLayout root,
                                 @NonNull SeekBarBinding header,
                                 @NonNull ImageButton backButton,
                                 @NonNull ConstraintLayout contentLayout,
                                 @NonNull SeekBarBinding footer,
                                 @NonNull PageIndicatorView pageIndicator,
                                 @NonNull RecyclerView recyclerView,
                                 @NonNull View divider,
                                 @NonNull ImageButton closeButton,
                                 @NonNull TextView titleText,
                                 @NonNull ViewPager viewPager) {
        this.header = header;
        this.backButton = backButton;
        this.contentLayout = contentLayout;
        this.footer = footer;
        this.pageIndicator = pageIndicator;
        this.recyclerView = recyclerView;
        this.divider = divider;
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }
}
