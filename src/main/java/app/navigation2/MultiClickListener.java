/*
 * Click handler shared by four screens: the type set at construction picks the action and the
 * fragment class the stored fragment is cast to.
 */
package app.navigation2;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.gartedor.fitness.ui.collection.view.CollectionFragment;
import com.gartedor.fitness.ui.custom.exercise_picker.ExercisePickerFragment;
import com.gartedor.fitness.ui.intro.IntroFragment;
import com.gartedor.fitness.ui.socialSharing.SocialSharingFragment;

import app.exercisepicker.ActionEditExercise;

public final class MultiClickListener implements View.OnClickListener {
    public final int type;
    public final Fragment fragment;

    public MultiClickListener(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        Fragment fragment = this.fragment;
        switch (type) {
            // Type 0: pops the collection screen off its navigation back stack.
            case 0: {
                CollectionFragment collectionFragment = (CollectionFragment) fragment;
                int instanceId = CollectionFragment.instanceId;
                collectionFragment.getClass();
                NavHostFragment.findNavController(collectionFragment).popBackStack();
                return;
            }
            // Type 1: navigates to exercise editing with null as the first argument and the
            // picker's current search query as the second.
            case 1: {
                ExercisePickerFragment exercisePickerFragment = (ExercisePickerFragment) fragment;
                int instanceId = ExercisePickerFragment.instanceId;
                String query = exercisePickerFragment.getViewModel().getSearchQuery().getValue();
                NavHostFragment.findNavController(exercisePickerFragment).navigate(new ActionEditExercise(null, query));
                return;
            }
            // Type 2: tells the intro screen's listener that next was pressed; with no listener
            // set, the click does nothing.
            case 2: {
                IntroFragment.Listener listener = ((IntroFragment) fragment).listener;
                if (listener != null) {
                    listener.onNextClicked();
                }
                return;
            }
            // Any other type, negative values included, is treated as the social sharing screen
            // and pops it off the back stack; a mismatched fragment throws ClassCastException.
            default: {
                SocialSharingFragment socialSharingFragment = (SocialSharingFragment) fragment;
                int instanceId = SocialSharingFragment.instanceId;
                socialSharingFragment.getClass();
                NavHostFragment.findNavController(socialSharingFragment).popBackStack();
                return;
            }
        }
    }
}
