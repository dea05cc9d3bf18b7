/*
 * Target interface that the fragment's generated component is cast to, so it can inject an
 * IntroFragment.
 */
package app.intro;

import com.gartedor.fitness.ui.intro.IntroFragment;

public interface IntroFragmentInjector {
    void injectIntroFragment(IntroFragment fragment);
}
