/*
 * Callback that takes a Boolean and hides or shows the bottom navigation view from it, but only
 * while the activity's autoHideBottomNavigation flag is set.
 */
package app.ui.main;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.gartedor.fitness.ui.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BottomNavVisibilityCallback implements Function1 {
    public final MainActivity activity;
    public final BottomNavigationView navigationView;

    public BottomNavVisibilityCallback(MainActivity mainActivity, BottomNavigationView bottomNavigationView) {
        this.activity = mainActivity;
        this.navigationView = bottomNavigationView;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        if (this.activity.autoHideBottomNavigation) {
            // 8 is View.GONE and 0 is View.VISIBLE, so true hides the bar and false shows it; with
            // the flag off, visibility is left as it was.
            this.navigationView.setVisibility(booleanValue ? 8 : 0);
        }
        return Unit.INSTANCE;
    }
}
