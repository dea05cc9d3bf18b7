package app.altevan;

import com.gartedor.fitness.ui.altevan.AlteVanCompletedFragment;

/**
 * Target of the generated-component cast; CompletedFragmentBase calls inject once per fragment
 * instance.
 */
public interface CompletedFragmentInjector {
    void inject(AlteVanCompletedFragment alteVanCompletedFragment);
}
