package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.gartedor.fitness.R;
import com.gartedor.fitness.ui.common.AspectVideoView;
import com.gartedor.fitness.ui.common.PageIndicatorView;

import app.ui.main.ListChecks;

/**
 * Holds a view pager with start and end buttons, a page indicator and a video view.
 */
public final class VideoPagerBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ViewPager benefitsPager;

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
        this.root = rootView;
        this.benefitsPager = pager;
        this.startButton = startButton;
        this.pageIndicator = pageIndicator;
        this.endButton = endButton;
        this.videoView = videoView;
    }

    @NonNull
    public static VideoPagerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_intro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoPagerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.benefits_pager;
            ViewPager pager = (ViewPager) ListChecks.findChildViewById(id, rootView);
            if (pager == null) {
                break missingId;
            }

            id = R.id.start_button;
            Button startButton = (Button) ListChecks.findChildViewById(id, rootView);
            if (startButton == null) {
                break missingId;
            }

            id = R.id.intro_logo;
            ImageView imageView = (ImageView) ListChecks.findChildViewById(id, rootView);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.page_indicator;
            PageIndicatorView pageIndicator = (PageIndicatorView) ListChecks.findChildViewById(id, rootView);
            if (pageIndicator == null) {
                break missingId;
            }

            id = R.id.end_button;
            Button endButton = (Button) ListChecks.findChildViewById(id, rootView);
            if (endButton == null) {
                break missingId;
            }

            id = R.id.video_view;
            AspectVideoView videoView = (AspectVideoView) ListChecks.findChildViewById(id, rootView);
            if (videoView == null) {
                break missingId;
            }

            return new VideoPagerBinding((ConstraintLayout) rootView, pager, startButton, imageView,
                    pageIndicator, endButton, videoView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
