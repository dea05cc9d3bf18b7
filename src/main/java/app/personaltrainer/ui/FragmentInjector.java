/*
 * Injection entry point that ComponentFragment casts its generated component to, for the video
 * fragment.
 */
package app.personaltrainer.ui;

import com.gartedor.fitness.ui.personalTrainer.PersonalTrainerVideoFragment;

public interface FragmentInjector {
    void injectFragment(PersonalTrainerVideoFragment personalTrainerVideoFragment);
}
