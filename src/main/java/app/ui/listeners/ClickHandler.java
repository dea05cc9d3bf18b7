package app.ui.listeners;

import jn.g_2;

import app.settings2.Fill66CalendarContinuation;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.s0_2;

import com.gartedor.fitness.ui.agreements.UserAgreementActivity;
import com.gartedor.fitness.ui.perform.SetPickerView;
import com.gartedor.fitness.ui.settings.SettingsFragment;
import com.gartedor.fitness.ui.settings.SettingsViewModel;

/**
 * One listener class serves three click targets. kind decides which type target is cast to, so
 * both values must be chosen together.
 */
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
                    Activity activity = (UserAgreementActivity) this.target;
                    activity.finish();
                    return;
                }
            // kind 1 passes both the picker and the clicked view on.
            case 1:
                SetPickerView.handleAddSetClick((SetPickerView) this.target, view);
                return;
            // Any kind other than 0 or 1 lands here, so target must then be a SettingsFragment.
            default:
                {
                    SettingsFragment fragment = (SettingsFragment) this.target;
                    SettingsViewModel viewModel = fragment.getViewModel();
                    g_2.c(s0_2.a(viewModel), null, null, new Fill66CalendarContinuation(viewModel, null), 3);
                    return;
                }
        }
    }
}
