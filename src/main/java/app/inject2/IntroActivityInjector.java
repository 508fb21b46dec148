/*
 * Contract that the generated activity component is cast to so that it can inject an
 * IntroActivity.
 */
package app.inject2;

import com.talratix.guarda.dawn.intro.ui.IntroActivity;

public interface IntroActivityInjector {
    void injectIntroActivity(final IntroActivity introActivity);
}
