/*
 * Holds a MaterialButton used as the root, with title, subtitle and status TextViews, a divider
 * and an icon ImageView. All six come from the constructor, and there is no inflate or bind here.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

public final class MaterialButtonBinding {
    @NonNull
    public final MaterialButton rootButton;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView statusView;

    /**
     * Typed as a plain View, so only generic View calls apply to it.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final ImageView iconView;

    public MaterialButtonBinding(@NonNull MaterialButton rootButton, @NonNull TextView titleView,
            @NonNull TextView subtitleView, @NonNull TextView statusView,
            @NonNull View dividerView, @NonNull ImageView iconView) {
        this.rootButton = rootButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.statusView = statusView;
        this.dividerView = dividerView;
        this.iconView = iconView;
    }

}
