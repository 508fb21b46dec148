/*
 * Injection entry point that fills in the dependencies of an AcademyPersonalInterestsActivity.
 */
package app.academy.interests;

import com.talratix.guarda.dashboard.academy.ui.interests.AcademyPersonalInterestsActivity;

public interface AcademyPersonalInterestsInjector {
    void inject(AcademyPersonalInterestsActivity activity);
}
