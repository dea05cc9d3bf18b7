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

/**
 * Kotlin no-argument callback serving two cases by kind; it always returns Unit.
 */
public final class ViewStateFunction implements Function0 {
    public final int kind;
    public final Object captured;

    public ViewStateFunction(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    public final Object invoke() {
        Object captured = this.captured;
        switch (this.kind) {
            case 0:
                RestDayFragment fragment = (RestDayFragment)captured;
                int REQ_IMAGE = RestDayFragment.INITIAL_INDEX;
                RestDayViewModel viewModel = fragment.getViewModel();
                Object currentViewState = viewModel.getCurrentViewState();
                RestDayState.Content content = null;
                // Nothing is emitted unless the current state is Content.
                if (currentViewState instanceof RestDayState.Content) {
                    content = (RestDayState.Content)currentViewState;
                }
                if (content != null) { 
                    RestDayDataModel restDay = content.restDay;
                    // String.valueOf turns a null hero URL into the text "null" rather than
                    // failing.
                    String videoUrl = String.valueOf(restDay.heroVideoUrl);
                    String fromScreenRelationship = viewModel.getFromScreenRoute();
                    String contentMax = String.valueOf(viewModel.contentMaxIndex);
                    // Position is one-based, so cardIndex 0 is reported as "1".
                    String position = String.valueOf(viewModel.cardIndex + 1);
                    AuthorImageDataModel author = content.author;
                    String authorName = null;
                    if (author != null) { 
                        authorName = author.name;
                    }
                    // A missing author or author name is sent as an empty string.
                    if (authorName == null) { 
                        authorName = "";
                    }
                    String query = viewModel.contentCollection;
                    String listName = viewModel.listName;
                    // restDay.name fills two argument slots.
                    RestDayAnalyticsModel analyticsModel = new RestDayAnalyticsModel(restDay.id, fromScreenRelationship, query, restDay.name, listName, contentMax, position, authorName, restDay.name);
                    viewModel.emitEvent(new RestDayEvent.ToHeroVideoScreen(videoUrl, analyticsModel));
                }
                 
                break;
            default:
                // Other kinds expect the captured value to be a Function0 and just call it.
                Function0 onReceiveSharedClick = (Function0)captured;
                int REQ_IMAGE2 = ReceiveSharedFragment.DEFAULT_FLAG;
                onReceiveSharedClick.invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
