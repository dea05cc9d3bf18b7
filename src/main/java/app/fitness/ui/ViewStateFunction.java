/*
 * No-argument Kotlin function whose kind chooses between two actions; both return Unit. Kind 0
 * takes a RestDayFragment and reads its view model's current state. When that state is
 * RestDayState.RestContent, it collects the rest day, the author and list-position details into a
 * RestDayAnalyticsModel and emits an event to open the hero video with that model. Any other kind
 * treats the captured value as a Function0 and invokes it.
 */
package app.fitness.ui;

import com.gartedor.contentful.sync.datamodels.AuthorImageDataModel;
import com.gartedor.fitness.ui.athlete.rest.RestDayAnalyticsModel;
import com.gartedor.fitness.ui.athlete.rest.RestDayEvent;
import com.gartedor.fitness.ui.athlete.rest.RestDayFragment;
import com.gartedor.fitness.ui.athlete.rest.RestDayState;
import com.gartedor.fitness.ui.athlete.rest.RestDayViewModel;
import com.gartedor.fitness.ui.custom.share.ReceiveSharedFragment;

import app.plan4.RestDayDataModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewStateFunction implements Function0<Unit> {
    /**
     * 0 selects the rest-day hero-video branch; every other value calls the captured function.
     */
    public final int kind;
    public final Object captured;

    public ViewStateFunction(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    /** Runs the given action when invoked (the default kind). */
    public ViewStateFunction(Function0 action) {
        this(1, action);
    }

    public final Unit invoke() {
        Object captured = this.captured;
        switch (this.kind) {
            case 0:
                RestDayFragment fragment = (RestDayFragment)captured;
                int REQ_IMAGE = RestDayFragment.INITIAL_INDEX;
                RestDayViewModel viewModel = fragment.getViewModel();
                Object currentViewState = viewModel.getCurrentViewState();
                RestDayState.RestContent content = null;
                if (currentViewState instanceof RestDayState.RestContent) {
                    content = (RestDayState.RestContent)currentViewState;
                }
                // Any other state leaves content null, and nothing is emitted.
                if (content != null) { 
                    RestDayDataModel restDay = content.getRestDay();
                    // String.valueOf turns a null URL into the text "null" instead of throwing.
                    String videoUrl = String.valueOf(restDay.getHeroVideoUrl());
                    String fromScreenRelationship = viewModel.getFromScreenRoute();
                    // The maximum index is sent as text, like the other analytics fields.
                    String contentMax = String.valueOf(viewModel.getContentMaxIndex());
                    // Position is one-based: card index 0 becomes "1", and index 4 becomes "5".
                    String position = String.valueOf(viewModel.getCardIndex() + 1);
                    AuthorImageDataModel author = content.getAuthor();
                    String authorName = null;
                    if (author != null) { 
                        authorName = author.getName();
                    }
                    // A missing author or a missing name both end up as an empty string, so the
                    // analytics model never receives a null author name.
                    if (authorName == null) { 
                        authorName = "";
                    }
                    String query = viewModel.getContentCollection();
                    String listName = viewModel.getListName();
                    // restDay.getName() fills two argument slots.
                    RestDayAnalyticsModel analyticsModel = new RestDayAnalyticsModel(restDay.getId(), fromScreenRelationship, query, restDay.getName(), listName, contentMax, position, authorName, restDay.getName());
                    viewModel.emitEvent(new RestDayEvent.ToHeroVideoScreen(videoUrl, analyticsModel));
                }
                 
                break;
            default:
                // Every kind other than 0 ends up here, so the captured value must be a Function0.
                Function0 onReceiveSharedClick = (Function0)captured;
                int REQ_IMAGE2 = ReceiveSharedFragment.DEFAULT_FLAG;
                onReceiveSharedClick.invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
