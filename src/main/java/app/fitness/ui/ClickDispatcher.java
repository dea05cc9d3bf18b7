/*
 * Click listener that uses its kind to choose what a click does on the host fragment. For kind 0
 * the host is treated as a RestDayFragment: when the view model's current state is
 * RestDayState.Content with an author, it emits an event to open that author's screen by author
 * id. Any other kind treats the host as a FollowAlongIntroFragment and advances its
 * advanceController. The host's runtime type must match the kind, or the cast throws
 * ClassCastException on the first click.
 */
package app.fitness.ui;

import android.view.View;

import app.ui.collapse.BaseScreenFragment;

import com.gartedor.contentful.sync.datamodels.AuthorImageDataModel;
import com.gartedor.fitness.ui.athlete.rest.RestDayEvent;
import com.gartedor.fitness.ui.athlete.rest.RestDayFragment;
import com.gartedor.fitness.ui.athlete.rest.RestDayState;
import com.gartedor.fitness.ui.followAlong.intro.FollowAlongIntroFragment;

import app.events3.BaseViewModel;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * This is fixed at construction and picks the branch in onClick: 0 is the rest-day author
     * click, and every other value is the intro advance.
     */
    public final int kind;
    public final BaseScreenFragment host;

    public ClickDispatcher(BaseScreenFragment host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    public final void onClick(View v) {
        BaseScreenFragment host = this.host;
        switch (this.kind) {
            case 0:
                RestDayFragment fragment = (RestDayFragment)host;
                int REQ_IMAGE = RestDayFragment.INITIAL_INDEX;
                BaseViewModel viewModel = fragment.getViewModel();
                Object currentViewState = viewModel.getCurrentViewState();
                RestDayState.Content content = null;
                // Any other state, including null, leaves content null, so the click does nothing.
                if (currentViewState instanceof RestDayState.Content) {
                    content = (RestDayState.Content)currentViewState;
                }
                if (content != null) { 
                    AuthorImageDataModel author = content.author;
                    // If there is no author there is no id to navigate to, so no event is emitted.
                    if (author != null) { 
                        String authorId = author.id;
                        viewModel.emitEvent(new RestDayEvent.ToAuthorScreen(authorId));
                    }
                }
                 
                break;
            default:
                // Every kind other than 0 ends up here, for example 1 or -5.
                FollowAlongIntroFragment introFragment = (FollowAlongIntroFragment)host;
                int REQ_IMAGE2 = FollowAlongIntroFragment.DEFAULT_VALUE;
                introFragment.advanceController.advance();
                break;
        }
    }
}
