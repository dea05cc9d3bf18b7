/*
 * Sends a tap on the bound view to the author fragment, which opens the athlete screen.
 */
package athlete.plans.author;

import android.view.View;

import com.gartedor.fitness.ui.athlete.plans.AuthorFragment;

public final class AuthorClickListener implements View.OnClickListener {
    public final AuthorFragment fragment;

    public AuthorClickListener(AuthorFragment authorFragment) {
        this.fragment = authorFragment;
    }

    @Override
    public final void onClick(View view) {
        int flags = AuthorFragment.NO_FLAGS;
        // All clicks lead to navigateToAthlete, whichever view was tapped.
        this.fragment.navigateToAthlete();
    }
}
