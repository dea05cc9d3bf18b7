/*
 * Holds references to an avatar-style layout: a Button, a CircleImageView, an ImageView, three
 * TextViews and three ImageButtons. The constructor only stores what it is given; there is no root
 * field, inflate or bind here, so building the object is the caller's job.
 */
package app.binding;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.gartedor.fitness.ui.common.CircleImageView;

public final class CircleAvatarBinding {
    @NonNull
    public final Button button;

    @NonNull
    public final CircleImageView circleImageView;

    @NonNull
    public final TextView primaryTextView;

    @NonNull
    public final ImageView miniatureImageView;

    @NonNull
    public final TextView secondaryTextView;

    /**
     * Filled from the constructor's tertiaryTextView parameter, and typed as a TextView rather
     * than a Button.
     */
    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final ImageButton leftButton;

    @NonNull
    public final ImageButton centerButton;

    @NonNull
    public final ImageButton rightButton;

    /**
     * The primary, secondary and tertiary TextView parameters differ only by position, so swapping
     * any two of them still compiles.
     */
    public CircleAvatarBinding(@NonNull Button button,
            @NonNull CircleImageView circleImageView, @NonNull TextView primaryTextView,
            @NonNull ImageView miniatureImageView, @NonNull TextView secondaryTextView,
            @NonNull TextView tertiaryTextView, @NonNull ImageButton leftButton,
            @NonNull ImageButton centerButton, @NonNull ImageButton rightButton) {
        this.button = button;
        this.circleImageView = circleImageView;
        this.primaryTextView = primaryTextView;
        this.miniatureImageView = miniatureImageView;
        this.secondaryTextView = secondaryTextView;
        this.cancelButton = tertiaryTextView;
        this.leftButton = leftButton;
        this.centerButton = centerButton;
        this.rightButton = rightButton;
    }
}
