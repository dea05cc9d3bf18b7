/*
 * One click listener serving three screens: kind picks the action and target holds the object it
 * acts on. Kind 0 closes a UserAgreementActivity, 1 forwards the click and view to
 * SetPickerView.handleAddSetClick, and any other value launches fill66Calendar for a
 * SettingsFragment's view model.
 */
package app.ui.listeners;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.settings2.Fill66CalendarContinuationKt;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.gartedor.fitness.ui.agreements.UserAgreementActivity;
import com.gartedor.fitness.ui.perform.SetPickerView;
import com.gartedor.fitness.ui.settings.SettingsFragment;
import com.gartedor.fitness.ui.settings.SettingsViewModel;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                {
                    // Each branch casts target to the type its kind expects, so a mismatched pair
                    // throws ClassCastException.
                    Activity activity = (UserAgreementActivity) this.target;
                    activity.finish();
                    return;
                }
            case 1:
                SetPickerView.handleAddSetClick((SetPickerView) this.target, view);
                return;
            default:
                {
                    SettingsFragment fragment = (SettingsFragment) this.target;
                    SettingsViewModel viewModel = fragment.getViewModel();
                    // The coroutine runs in the view model's scope, so onClick returns before
                    // fill66Calendar finishes, and the work's lifetime follows that scope rather
                    // than the fragment.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, continuation) -> Fill66CalendarContinuationKt.fill66Calendar(viewModel, continuation));
                    return;
                }
        }
    }
}
