/*
 * Declares the one call through which a component injects an AcademyIntroActivity.
 */
package academy.intro;

import com.talratix.guarda.dashboard.academy.ui.intro.AcademyIntroActivity;

public interface AcademyIntroInjector {
    void inject(AcademyIntroActivity academyIntroActivity);
}
