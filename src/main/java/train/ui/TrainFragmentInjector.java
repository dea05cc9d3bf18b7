/*
 * Injection hook that HiltTrainFragment casts its component to during attach.
 */
package train.ui;

import com.gartedor.train.TrainFragment;

public interface TrainFragmentInjector {
    void inject(TrainFragment trainFragment);
}
