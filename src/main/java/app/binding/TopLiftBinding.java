/*
 * Holds the views of the top lift header: two title texts, a search field and a
 * TopLiftBackgroundView. The caller finds and passes them in, since nothing here inflates a
 * layout.
 */
package app.binding;

import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.gartedor.fitness.ui.home.TopLiftBackgroundView;

public final class TopLiftBinding {
    @NonNull
    public final TextView primaryTitleView;

    @NonNull
    public final TextView secondaryTitleView;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final TopLiftBackgroundView backgroundView;

    /**
     * Stores the four references as given; the annotations mark them required, but the constructor
     * does not check them.
     */
    public TopLiftBinding(@NonNull TextView primaryTitleView,
            @NonNull TextView secondaryTitleView, @NonNull EditText searchInput,
            @NonNull TopLiftBackgroundView backgroundView) {
        this.primaryTitleView = primaryTitleView;
        this.secondaryTitleView = secondaryTitleView;
        this.searchInput = searchInput;
        this.backgroundView = backgroundView;
    }

}
