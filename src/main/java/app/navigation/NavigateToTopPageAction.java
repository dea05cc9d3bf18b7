/*
 * Action that reports a bookmark tap to the fragment's workout view model, tagged with the static
 * top-page analytics context.
 */
package app.navigation;

import com.gartedor.fitness.common.api.fitness.model.WorkoutLevel;

import bookmark.AnalyticsContext;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigateToTopPageAction implements Function0<Unit> {
    public final BaseWorkoutPreviewFragment fragment;
    public NavigateToTopPageAction(BaseWorkoutPreviewFragment baseworkoutadapter) {
        this.fragment = baseworkoutadapter;
    }
    public final Unit invoke() {
        Map<WorkoutLevel, Integer> levelIcons = BaseWorkoutPreviewFragment.LEVEL_ICONS;
        // The view model is fetched on each invoke rather than at construction, so the fragment's
        // current view model is the one called.
        this.fragment.getWorkoutViewModel().onBookmarkTapped(AnalyticsContext.STATIC_TOP_PAGE);
        return Unit.INSTANCE;
    }
}
