/*
 * Click handler that starts the MainActivity$showSettings$1$1 block as a coroutine for the
 * activity.
 */
package app.ui.main;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.gartedor.fitness.ui.MainActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class MainActivityClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainActivityClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        // The lifecycle scope cancels the coroutine when the activity is destroyed; default start
        // schedules it at once, and the click returns without waiting.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(mainActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MainActivity$showSettings$1$1(mainActivity, null));
    }
}
