/*
 * Interface with one method that takes the intro fragment for injection.
 */
package app.followalongintro;

import com.gartedor.fitness.ui.followAlong.intro.FollowAlongIntroFragment;

public interface FragmentInjector {
    void injectFragment(FollowAlongIntroFragment fragment);
}
