package app.ui.main;

import android.view.View;

import androidx.lifecycle.I_2;

import com.gartedor.fitness.ui.MainActivity;

import jn.g_2;

public final class MainActivityClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainActivityClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        // Only starts the settings coroutine and returns; the click itself does no other work.
        MainActivity mainActivity = this.activity;
        g_2.c(I_2.a(mainActivity), null, null, new MainActivity$showSettings$1$1(mainActivity, null), 3);
    }
}
