/*
 * Target interface that the activity's generated component is cast to, so it can inject an
 * AppIntroActivity.
 */
package app.intro;

import com.gartedor.fitness.ui.intro.AppIntroActivity;

public interface IntroActivityInjector {
    void injectIntro(AppIntroActivity activity);
}
