package app.pages;

import com.gartedor.fitness.ui.explanation.BaseVideoFragment;

/**
 * Injects the video pages of the exercise explanation (BaseVideoFragment and its subclasses);
 * the fragment component implements it.
 */
public interface PageInjector {
    void injectBaseVideoFragment(BaseVideoFragment fragment);
}
