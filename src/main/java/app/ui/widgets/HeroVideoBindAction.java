/*
 * Holds three zero-argument actions chosen by kind, each casting holder to the type that kind
 * needs. Kind 0 runs a wrapped Function0. Kind 1 builds the list of event trackers around a
 * MixpanelApi. Any other kind inflates the HeroVideoView layout and checks that five required
 * child views exist. Only when all five are found does it store a new ConstraintRootBinding on the
 * view and return that binding's root layout; otherwise it throws NullPointerException naming the
 * first missing child.
 */
package app.ui.widgets;

import app.binding.GuidelineButtonsBinding;
import app.binding.ConstraintRootBinding;

import app.ui.main.ListChecks;

import analytics.MixpanelApi;

import lists.ListFactory;

import app.tracking.events.EventTracker;

import app.analytics2.MParticleTracker;
import app.analytics2.MixpanelTracker;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.SubtitleView;
import com.gartedor.fitness.R;
import com.gartedor.fitness.ui.common.AspectVideoView;
import com.gartedor.fitness.ui.common.HeroVideoView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HeroVideoBindAction implements Function0 {
    public final int kind;
    public final Object holder;

    public HeroVideoBindAction(int kind, Object obj) {
        this.kind = kind;
        this.holder = obj;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0:
                final Function0 action = (Function0) this.holder;
                action.invoke();
                return Unit.INSTANCE;
            case 1:
                MixpanelApi x = (MixpanelApi) this.holder;
                // The list holds an MParticleTracker followed by a MixpanelTracker built from the
                // given MixpanelApi, so callers get two trackers in that order.
                return ListFactory.listOf(new EventTracker[]{new MParticleTracker(), new MixpanelTracker(x)});
            default:
                HeroVideoView heroVideoView = (HeroVideoView) this.holder;
                int i = HeroVideoView.initialState;
                // The layout is inflated with attachToRoot false, so it is not added to
                // heroVideoView here. The returned rootLayout is what the caller receives.
                View inflate = LayoutInflater.from(heroVideoView.getContext()).inflate(2131558812, heroVideoView, false);
                // Each required child is checked in turn; the id of the first missing one is reported.
                int missingId = R.id.buttons;
                View findViewByIdRecursive = ListChecks.findViewByIdRecursive(missingId, inflate);
                if (findViewByIdRecursive != null) {
                    // The buttons child is bound through GuidelineButtonsBinding as part of the
                    // check, and that binding object is not kept.
                    GuidelineButtonsBinding.bind(findViewByIdRecursive);
                    missingId = R.id.exo_buffering;
                    if (((ProgressBar) ListChecks.findViewByIdRecursive(missingId, inflate)) != null) {
                        missingId = R.id.exo_progress;
                        if (((AppCompatSeekBar) ListChecks.findViewByIdRecursive(missingId, inflate)) != null) {
                            missingId = R.id.exo_subtitles;
                            if (((SubtitleView) ListChecks.findViewByIdRecursive(missingId, inflate)) != null) {
                                missingId = R.id.player_view;
                                if (((AspectVideoView) ListChecks.findViewByIdRecursive(missingId, inflate)) != null) {
                                    // Reached only when all five lookups succeed. The inflated
                                    // root is cast to ConstraintLayout, so the layout's root view
                                    // must be one.
                                    ConstraintRootBinding constraintRootBinding = new ConstraintRootBinding((ConstraintLayout) inflate);
                                    // The binding is stored on the view first and then read back
                                    // through getBinding(), so the returned layout comes from the
                                    // stored binding.
                                    heroVideoView.binding = constraintRootBinding;
                                    ConstraintLayout rootLayout = heroVideoView.getBinding().rootLayout;
                                    return rootLayout;
                                }
                            }
                        }
                    }
                }
                // missingId still holds the id of the lookup that failed. For example, if buttons
                // and exo_buffering were found but exo_progress was not, it is exo_progress, and
                // that resource name ends the message.
                String resourceName = inflate.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
