package explore;

import android.content.Context;
import android.view.View;

import com.gartedor.fitness.ui.custom.exercise_picker.FenviNiaActivity;

public final class FenviNiaClickListener implements View.OnClickListener {
    public final ExploreWorkoutFragment fragment;

    public FenviNiaClickListener(ExploreWorkoutFragment exploreWorkoutFragment) {
        this.fragment = exploreWorkoutFragment;
    }

    /**
     * Does nothing when getContext() returns null. Otherwise it opens FenviNiaActivity in
     * Normal mode with that context.
     */
    @Override
    public final void onClick(View view) {
        int i = ExploreWorkoutFragment.DEFAULT_INDEX;
        ExploreWorkoutFragment exploreWorkoutFragment = this.fragment;
        Context context = exploreWorkoutFragment.getContext();
        if (context != null) {
            int i2 = FenviNiaActivity.DEFAULT_INDEX;
            exploreWorkoutFragment.startActivity(FenviNiaActivity.Companion.createIntent(FenviNiaActivity.Mode.Normal, null, context, null));
        }
    }
}
