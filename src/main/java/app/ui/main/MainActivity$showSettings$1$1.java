package app.ui.main;

import androidx.navigation.Navigation;

import com.gartedor.fitness.R;
import com.gartedor.fitness.ui.MainActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The block MainActivityClickListener launches in the activity's lifecycle scope: opens the
 * settings screen in the main navigation host.
 */
public final class MainActivity$showSettings$1$1 implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final MainActivity activity;

    public MainActivity$showSettings$1$1(MainActivity activity, Continuation<? super Unit> completion) {
        this.activity = activity;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.settingsFragment);
        return Unit.INSTANCE;
    }
}
