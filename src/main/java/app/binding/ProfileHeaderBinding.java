/*
 * Builds a holder for nine views of an already inflated root, each found by findViewById under its
 * own id, in constructor argument order. The root itself is not kept; even the container field
 * comes from a lookup of id container. Each result's type is inferred from the matching
 * constructor parameter.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.gartedor.fitness.R;
import com.google.android.material.button.MaterialButton;
import com.gartedor.fitness.ui.common.CircleImageView;

public final class ProfileHeaderBinding {
    @NonNull public final FrameLayout container;
    @NonNull public final Toolbar toolbar;
    @NonNull public final CircleImageView avatar;
    @NonNull public final TextView nameText;
    @NonNull public final ImageView badgeIcon;
    @NonNull public final MaterialButton followButton;
    @NonNull public final TextView subtitleText;
    @NonNull public final TextView dateText;
    @NonNull public final TextView countText;

    /**
     * subtitleText, dateText and countText share the TextView type, so swapping their arguments
     * still compiles.
     */
    public ProfileHeaderBinding(@NonNull FrameLayout container,
                                @NonNull Toolbar toolbar,
                                @NonNull CircleImageView avatar,
                                @NonNull TextView nameText,
                                @NonNull ImageView badgeIcon,
                                @NonNull MaterialButton followButton,
                                @NonNull TextView subtitleText,
                                @NonNull TextView dateText,
                                @NonNull TextView countText) {
        this.container = container;
        this.toolbar = toolbar;
        this.avatar = avatar;
        this.nameText = nameText;
        this.badgeIcon = badgeIcon;
        this.followButton = followButton;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.countText = countText;
    }

    /**
     * Binds the active exercise layout, whose root view holds all the views below.
     */
    @NonNull
    public static ProfileHeaderBinding bind(@NonNull View rootView) {
        // Arguments are evaluated left to right, and because findViewById is generic the cast for
        // each result is made here, so a view of the wrong class throws ClassCastException from
        // this line without naming its id.
        return new ProfileHeaderBinding(rootView.findViewById(R.id.container), rootView.findViewById(R.id.toolbar),
                rootView.findViewById(R.id.avatar), rootView.findViewById(R.id.nameText),
                rootView.findViewById(R.id.badgeIcon), rootView.findViewById(R.id.followButton),
                rootView.findViewById(R.id.subtitleText), rootView.findViewById(R.id.dateText),
                rootView.findViewById(R.id.countText));
    }
}
