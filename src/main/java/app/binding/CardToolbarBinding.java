/*
 * Holds the views of a card layout: a FrameLayout root around a MaterialCardView, with a title, a
 * subtitle and a Toolbar. It only stores the references handed to its constructor and does no
 * lookup or inflation.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.card.MaterialCardView;

public final class CardToolbarBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final MaterialCardView cardLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final Toolbar toolbarView;

    /**
     * Arguments are stored as given; title and subtitle share a type, so swapping them still
     * compiles.
     */
    public CardToolbarBinding(@NonNull FrameLayout rootLayout,
            @NonNull MaterialCardView cardLayout, @NonNull TextView titleView,
            @NonNull TextView subtitleView, @NonNull Toolbar toolbarView) {
        this.rootLayout = rootLayout;
        this.cardLayout = cardLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.toolbarView = toolbarView;
    }

}
