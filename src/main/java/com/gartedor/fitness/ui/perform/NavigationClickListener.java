/*
 * Routes a view click to one of two fragment actions, chosen by the kind stored at construction.
 */
package com.gartedor.fitness.ui.perform;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.ui.collapse.UserViewModelFragment;

import com.gartedor.fitness.ui.forceupdate.ForceUpdateActivity;
import com.gartedor.fitness.ui.settings.SettingsFragment;

/**
 * kind 0 closes a WorkoutCompletedFragment. Any other value requires a SettingsFragment, or the
 * cast throws ClassCastException.
 */
public final class NavigationClickListener implements View.OnClickListener {
    /**
     * Only 0 has its own branch in onClick; every other value falls to the default.
     */
    public final int kind;
    public final UserViewModelFragment fragment;

    public NavigationClickListener(UserViewModelFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        UserViewModelFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                // Passes both the fragment and the clicked view to WorkoutCompletedFragment's
                // static close handler.
                WorkoutCompletedFragment.onCloseClicked((WorkoutCompletedFragment)fragment, view);
                break;
            default:
                Fragment settingsFragment = (SettingsFragment)fragment;
                int instanceId = SettingsFragment.instanceId;
                // requireContext throws IllegalStateException if the fragment is detached when the
                // click arrives, so ForceUpdateActivity is started only while attached.
                settingsFragment.startActivity(new Intent(settingsFragment.requireContext(), ForceUpdateActivity.class));
                break;
        }
    }
}
