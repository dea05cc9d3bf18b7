/*
 * Holds four views of a card's info area, all passed in by the caller; nothing here inflates a
 * layout or looks views up.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class CardInfoBinding {
    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView detailView;

    @NonNull
    public final ImageView iconView;

    public CardInfoBinding(@NonNull TextView titleView, @NonNull TextView subtitleView,
            @NonNull TextView detailView, @NonNull ImageView iconView) {
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
        this.iconView = iconView;
    }

    /** The workout preview names the image view after its "try the full plan" picture. */
    @NonNull
    public ImageView getTryFullPlanImageView() {
        // Returns the iconView field itself, so both names reach one ImageView.
        return iconView;
    }
}
