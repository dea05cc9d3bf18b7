/*
 * Click listener shared by two screens, with the action code given at construction choosing the
 * behavior. Code 0 treats the host as SelectWeightFragment and reports its step finished to a
 * parent StepHost. Any other code passes the host and view to ArticleFragment.A.
 */
package onboarding;

import android.view.View;

import androidx.fragment.app.Fragment;

import navigation.StepHost;

import io.intercom.android.sdk.helpcenter.articles.ArticleFragment;

public final class FragmentClickListener implements View.OnClickListener {
    public final int action;
    public final Fragment host;

    public FragmentClickListener(Fragment fragment, int i) {
        this.action = i;
        this.host = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                // Throws ClassCastException if code 0 is paired with a host of another type.
                Fragment selectWeightFragment = (SelectWeightFragment) this.host;
                int stable = SelectWeightFragment.$stable;
                Fragment parentFragment = selectWeightFragment.getParentFragment();
                // With no parent, or a parent that is not a StepHost, the click has no effect.
                StepHost stepHost = parentFragment instanceof StepHost ? (StepHost) parentFragment : null;
                if (stepHost != null) {
                    stepHost.onStepCompleted(true);
                }
                return;
            }
            default:
                // Same rule: a non-zero code needs an ArticleFragment host, or the cast throws.
                ArticleFragment.A((ArticleFragment) this.host, view);
                return;
        }
    }
}
