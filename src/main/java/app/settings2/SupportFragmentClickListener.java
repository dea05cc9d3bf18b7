/*
 * Click listener that launches a coroutine in the SupportFragment's lifecycle scope to run
 * showUserAgreement, so that work is cancelled once the fragment's lifecycle is destroyed.
 */
package app.settings2;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.gartedor.fitness.ui.settings.SupportFragment;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SupportFragmentClickListener implements View.OnClickListener {
    public final SupportFragment fragment;

    public SupportFragmentClickListener(SupportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Each click launches its own coroutine, and the clicked view is not used.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> ShowUserAgreementContinuationKt.showUserAgreement(fragment, continuation));
    }
}
