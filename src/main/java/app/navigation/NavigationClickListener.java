/*
 * Click listener whose mode field chooses which fragment type it drives. The fragment is cast only
 * when the click happens, so a mode that does not match the fragment fails at click time, not at
 * construction.
 */
package app.navigation;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.FragmentKt;

import com.gartedor.fitness.common.api.fitness.model.WorkoutLevel;

import com.gartedor.fitness.ui.perform.RestTimerDialogFragment;

import java.util.Map;

public final class NavigationClickListener implements View.OnClickListener {
    public final int mode; // 0 = workout preview, any other value = rest timer
    public final Fragment fragment;
    public NavigationClickListener(Fragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View view) {
        switch(mode){
            default:
                // Any mode other than 0 casts to RestTimerDialogFragment and passes it the clicked
                // view.
                RestTimerDialogFragment.onRestTimerEnabledButtonClick((RestTimerDialogFragment) this.fragment, view);
                break;
            case 0:
                Map<WorkoutLevel, Integer> levelIcons = BaseWorkoutPreviewFragment.LEVEL_ICONS;
                // Mode 0 pops one level from the navigation controller of the preview fragment.
                FragmentKt.findNavController((BaseWorkoutPreviewFragment) this.fragment).navigateUp();
                break;
        }
    }
}
