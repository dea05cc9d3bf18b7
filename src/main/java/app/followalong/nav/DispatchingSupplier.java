/*
 * Provides a shared zero-argument callback whose kind picks both the action and the type the
 * untyped target is cast to. Kind 1 builds an unknown-metric state from a metric view model. Kind
 * 2 resets a settings flag and toggles marketing emails. Kind 0 counts a workout's exercise
 * rounds. Any other value navigates up from the calendar screen. A kind paired with the wrong
 * target type fails at the cast.
 */
package app.followalong.nav;

import com.gartedor.contentful.sync.room.FollowAlongWorkout;
import com.gartedor.fitness.ui.followAlong.perform.PerformFollowAlongViewModel;
import com.gartedor.fitness.ui.onboarding.viewmodels.MetricState;
import com.gartedor.fitness.ui.onboarding.viewmodels.SelectMetricViewModel;
import com.gartedor.fitness.ui.settings.SettingsFragmentNew;
import com.gartedor.gartedor66.progress.ui.GS66CalendarFragment;

import kotlin.collections.CollectionsKt;
import explore.ui.BaseComposeFragment;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchingSupplier implements Function0 {
    public final int kind;
    /**
     * Held as Object because each kind expects a different type: calendar fragment, settings
     * fragment, metric view model or perform view model.
     */
    public final Object target;

    public DispatchingSupplier(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int count;
        switch(this.kind) {
            // Any kind other than 0, 1 or 2 lands here, so an unexpected value navigates back
            // rather than failing.
            default: {
                BaseComposeFragment calendarFragment = (GS66CalendarFragment)this.target;
                float offset = GS66CalendarFragment.DEFAULT_OFFSET;
                // Clears the restore flag on the fragment before it leaves through navigateUp.
                calendarFragment.setRestoreSystemUi(false);
                androidx.navigation.fragment.NavHostFragment.findNavController(calendarFragment).navigateUp();
                return Unit.INSTANCE;
            }
            case 2: {
                SettingsFragmentNew settingsFragment = (SettingsFragmentNew)this.target;
                int flags = SettingsFragmentNew.DEFAULT_FLAG;
                settingsFragment.getViewModel().getSettingsRepo().resetSixtySixShown();
                settingsFragment.getViewModel().toggleMarketingEmails();
                return Unit.INSTANCE;
            }
            case 1: {
                SelectMetricViewModel model = (SelectMetricViewModel)this.target;
                // The state carries the user's stored height unit, read from the repository when
                // the callback runs.
                return new MetricState.UnknownState(false, model.getUserDataRepository().getHeightUnit());
            }
            // Empty on purpose: case 0 falls out of the switch into the round count below.
            case 0: {
            }
        }
        // Number of exercise rounds in the workout.
        Iterator<FollowAlongWorkout.Round> iterator = ((Iterable<FollowAlongWorkout.Round>)((PerformFollowAlongViewModel)this.target).getWorkout().getRounds()).iterator();
        count = 0;
        while (iterator.hasNext()) {
            FollowAlongWorkout.Round round = iterator.next();
            // Skips any round that is not of the Exercise type; for others the count rises by one,
            // and the throw is reached only if the count wraps negative past Integer.MAX_VALUE.
            // For rounds Exercise, a non-exercise round and Exercise, the loop returns 2.
            if (round.getType() != FollowAlongWorkout.RoundType.Exercise || ++count >= 0) continue;
            CollectionsKt.throwCountOverflow();
            throw null;
        }
        // Returned boxed as an Integer, since invoke is typed to return Object.
        return count;
    }
}
