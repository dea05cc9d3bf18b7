package app.fenvinia;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.gartedor.fitness.ui.custom.exercise_picker.FenviNiaActivity;

public final class FenviNiaActivityContextListener implements OnContextAvailableListener {
    public final FenviNiaActivityBase activity;

    public FenviNiaActivityContextListener(FenviNiaActivityBase fenviNiaActivity) {
        this.activity = fenviNiaActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        FenviNiaActivityBase fenviNiaActivity = this.activity;
        if (!fenviNiaActivity.injected) {
            fenviNiaActivity.injected = true;
            ((FenviNiaActivityComponent) fenviNiaActivity.generatedComponent()).inject((FenviNiaActivity) fenviNiaActivity);
        }
    }
}
