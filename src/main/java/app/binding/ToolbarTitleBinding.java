/*
 * Holds a toolbar with its title and subtitle texts once they are found elsewhere;
 * FilterListBinding builds one from its header view, and the constructor stores the three
 * references without checking them.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

public final class ToolbarTitleBinding {
    @NonNull public final TextView titleText;
    @NonNull public final TextView subtitleText;
    @NonNull public final Toolbar toolbar;

    public ToolbarTitleBinding(@NonNull TextView titleText,
                               @NonNull TextView subtitleText,
                               @NonNull Toolbar toolbar) {
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
    }
}
