/*
 * Picks one of four behaviours by kind on an untyped target. Kinds 0, 1 and 2 each cast target to
 * Function0, invoke it once and return Unit. Any other kind casts target to a ResultsFragment and
 * returns its parent fragment, or the fragment itself when it has no parent. A target of the wrong
 * type fails the cast with ClassCastException.
 */
package app.ui.widgets;

import com.gartedor.gartedor66.onboarding.ui.ChangeYourLifeFragment;

import app.customdays.ResultsFragment;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchCallbackAction implements Function0 {

    public final Object target;
    public final int kind;

    public SwitchCallbackAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                Function0 action = (Function0) obj;
                action.invoke();
                return Unit.INSTANCE;
            case 1:
                Function0 onboardingAction = (Function0) obj;
                // Kind 1 behaves like kinds 0 and 2: the callback runs exactly once.
                int changeYourLifeIndex = ChangeYourLifeFragment.DEFAULT_INDEX;
                onboardingAction.invoke();
                return Unit.INSTANCE;
            case 2:
                Function0 otherAction = (Function0) obj;
                otherAction.invoke();
                return Unit.INSTANCE;
            default:
                ResultsFragment fragment = (ResultsFragment) obj;
                int resultsIndex = ResultsFragment.DEFAULT_INDEX;
                Fragment parentFragment = fragment.getParentFragment();
                // getParentFragment returns null for a fragment with no parent fragment, so this
                // branch falls back to the ResultsFragment itself and never returns null.
                return parentFragment == null ? fragment : parentFragment;
        }
    }
}
