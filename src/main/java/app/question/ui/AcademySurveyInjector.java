/*
 * Declares injectActivity, which takes an AcademySurveyActivity; InjectableActivity and
 * ActivityInjectionListener call it once per activity.
 */
package app.question.ui;

import com.talratix.guarda.dashboard.academy.ui.survey.AcademySurveyActivity;

public interface AcademySurveyInjector {
    void injectActivity(AcademySurveyActivity activity);
}
