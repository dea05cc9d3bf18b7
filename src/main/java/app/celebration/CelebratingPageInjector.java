/*
 * Component contract that CelebratingPageBaseFragment casts to when injecting
 * CelebratingPageFragment.
 */
package app.celebration;

import com.gartedor.gartedor66.celebration.CelebratingPageFragment;

public interface CelebratingPageInjector {
    void injectCelebratingPageFragment(CelebratingPageFragment fragment);
}
