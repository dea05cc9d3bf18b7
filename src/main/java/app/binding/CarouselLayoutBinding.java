/*
 * Inflates or binds the carousel_layout screen and collects eleven views into one holder, wrapping
 * the header and footer seek bars in SeekBarBinding. inflate builds the tree detached, optionally
 * adds it to parent, then delegates to bind, so both entry points check views the same way. bind
 * resolves every id through find, which throws on the first missing one. Java evaluates arguments
 * left to right, so the header seek bar is checked first and the view pager last.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.gartedor.fitness.ui.common.PageIndicatorView;

public final class CarouselLayoutBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final SeekBarBinding header;
    @NonNull public final ImageButton backButton;
    /**
     * bind fills this with the root view itself, so contentLayout and root are the same
     * ConstraintLayout.
     */
    @NonNull public final ConstraintLayout contentLayout;
    @NonNull public final SeekBarBinding footer;
    @NonNull public final PageIndicatorView pageIndicator;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final View divider;
    @NonNull public final ImageButton closeButton;
    @NonNull public final TextView titleText;
    @NonNull public final ViewPager viewPager;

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
        this.root = root;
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

    @NonNull
    public static CarouselLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // The view is inflated detached and added by hand only when asked; with attachToParent
        // true, parent must not be null or addView throws NullPointerException.
        View root = inflater.inflate(com.gartedor.fitness.R.layout.carousel_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CarouselLayoutBinding bind(@NonNull View rootView) {
        // Each find call takes its type from the parameter it is passed to; because the cast
        // inside find is unchecked, a view of the wrong class throws ClassCastException at this
        // call site rather than in find.
        return new CarouselLayoutBinding(
            (ConstraintLayout) rootView,
            new SeekBarBinding(find(rootView, com.gartedor.fitness.R.id.headerSeekBar)),
            find(rootView, com.gartedor.fitness.R.id.backButton),
            (ConstraintLayout) rootView,
            new SeekBarBinding(find(rootView, com.gartedor.fitness.R.id.footerSeekBar)),
            find(rootView, com.gartedor.fitness.R.id.pageIndicator),
            find(rootView, com.gartedor.fitness.R.id.recyclerView),
            find(rootView, com.gartedor.fitness.R.id.divider),
            find(rootView, com.gartedor.fitness.R.id.closeButton),
            find(rootView, com.gartedor.fitness.R.id.titleText),
            find(rootView, com.gartedor.fitness.R.id.viewPager));
    }

    /**
     * Throws NullPointerException naming the id's resource when findViewById finds nothing under
     * rootView, so no null reaches the constructor.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
