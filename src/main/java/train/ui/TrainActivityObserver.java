/*
 * Takes a Boolean and, when it is true, gives the fragment's current activity to its battery
 * settings helper; false values cause no call.
 */
package train.ui;

import com.gartedor.train.TrainFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TrainActivityObserver implements Function1 {
    public final TrainFragment fragment;

    public TrainActivityObserver(TrainFragment trainFragment) {
        this.fragment = trainFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The unboxing cast throws if the value is null or not a Boolean.
        boolean newReady = (Boolean) obj;
        int i = TrainFragment.INITIAL_STATE;
        if (newReady) {
            TrainFragment fragment = this.fragment;
            fragment.getBatterySettingsHelper().setFragment(fragment.getActivity());
        }
        return Unit.INSTANCE;
    }
}
