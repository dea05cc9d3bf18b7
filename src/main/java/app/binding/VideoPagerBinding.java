package app.binding;

import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.gartedor.fitness.ui.common.AspectVideoView;
import com.gartedor.fitness.ui.common.PageIndicatorView;

/**
 * Holds a view pager with start and end buttons, a page indicator and a video view.
 */
public final class VideoPagerBinding {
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

    // The root view and the image view are accepted but not kept.
    public VideoPagerBinding(
        @NonNull final ConstraintLayout rootView,
        @NonNull final ViewPager pager,
        @NonNull final Button startButton,
        @NonNull final ImageView imageView,
        @NonNull final PageIndicatorView pageIndicator,
        @NonNull final Button endButton,
        @NonNull final AspectVideoView videoView
    ) {
        // Callers must still pass a non-null image view to satisfy the signature, though no field
        // exposes it afterwards.
        this.pager = pager;
        this.startButton = startButton;
        this.pageIndicator = pageIndicator;
        this.endButton = endButton;
        this.videoView = videoView;
    }
}
