package app.ralbetix;

import com.gartedor.fitness.ui.drataVio.intro.DrataVioIntroFragment;

public interface FragmentInjector {
    void injectFragment(DrataVioIntroFragment fragment);
}
