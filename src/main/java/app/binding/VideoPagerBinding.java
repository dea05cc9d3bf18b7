/*
 * Inflates fragment_intro, optionally attaches it, and holds a ViewPager, two buttons, a page
 * indicator and an AspectVideoView under a ConstraintLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.gartedor.fitness.ui.common.AspectVideoView;
import com.gartedor.fitness.R;
import com.gartedor.fitness.ui.common.PageIndicatorView;

public final class VideoPagerBinding {
    /**
     * Private, so callers reach the root only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ViewPager pager;

    @NonNull
    public final Button startButton;

    @NonNull
    public final PageIndicatorView pageIndicator;

    @NonNull
    public final Button endButton;

    @NonNull
    public final AspectVideoView videoView;

    // The image view is accepted but not kept.
    public VideoPagerBinding(
        @NonNull final ConstraintLayout rootView,
        @NonNull final ViewPager pager,
        @NonNull final Button startButton,
        @NonNull final ImageView imageView,
        @NonNull final PageIndicatorView pageIndicator,
        @NonNull final Button endButton,
        @NonNull final AspectVideoView videoView
    ) {
        this.rootView = rootView;
        this.pager = pager;
        this.startButton = startButton;
        this.pageIndicator = pageIndicator;
        this.endButton = endButton;
        this.videoView = videoView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoPagerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_intro, parent, false);
        // With attachToParent true, parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        // Each findViewById result takes its constructor parameter's type, so argument position
        // decides the cast: pager becomes ViewPager and intro_image becomes ImageView. A child of
        // another type throws ClassCastException while the arguments are evaluated.
        return new VideoPagerBinding((ConstraintLayout) root, root.findViewById(R.id.pager),
                root.findViewById(R.id.intro_start_button), root.findViewById(R.id.intro_image),
                root.findViewById(R.id.page_indicator), root.findViewById(R.id.intro_end_button),
                root.findViewById(R.id.video_view));
    }
}
