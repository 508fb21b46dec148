/*
 * Runs dependency injection for a Compose activity once, and switchProbe chooses which activity
 * base class and injector apply. Each branch casts the held activity and checks and sets that
 * activity's public injected flag, so later callbacks do nothing. It then obtains the generated
 * component through b() and calls the injector method for that activity type.
 */
package app.question.ui;

import app.quavitix.InjectedWizardActivityBase;
import app.quavitix.QuaviTixInjector;
import app.ui.base.BaseComposeActivity;

import com.talratix.guarda.dashboard.academy.ui.survey.AcademySurveyActivity;
import com.talratix.guarda.member.program.learn.more.ui.LearnMoreActivity;
import com.talratix.guarda.quavitix.ui.QuaviTixActivity;

import ui.injection.InjectedLearnMoreActivityBase;
import ui.injection.LearnMoreInjector;

public final class ActivityInjectionListener implements j.b_2 {
    public final int switchProbe;
    /**
     * Must be an instance of the base class that matches switchProbe, or the cast in a throws
     * ClassCastException.
     */
    public final BaseComposeActivity activity;

    public ActivityInjectionListener(BaseComposeActivity activity, int switchProbe) {
        this.switchProbe = switchProbe;
        this.activity = activity;
    }

    /**
     * The context argument is never read; only the held activity and switchProbe decide what
     * happens.
     */
    @Override
    public final void a(h.i_2 context) {
        switch (this.switchProbe) {
            case 0:
                {
                    InjectableActivity injectable = (InjectableActivity) this.activity;
                    // The flag is set before injecting, so another listener that checks the same
                    // field, such as the one InjectableActivity registers, will not inject again.
                    if (!injectable.injected) {
                        injectable.injected = true;
                        ((AcademySurveyInjector) injectable.b()).injectActivity((AcademySurveyActivity) injectable);
                    }
                    return;
                }
            case 1:
                {
                    InjectedWizardActivityBase injectable = (InjectedWizardActivityBase) this.activity;
                    if (!injectable.injected) {
                        injectable.injected = true;
                        ((QuaviTixInjector) injectable.b()).injectQuaviTixActivity((QuaviTixActivity) injectable);
                    }
                    return;
                }
            // Every switchProbe other than 0 and 1 lands here.
            default:
                {
                    InjectedLearnMoreActivityBase injectable = (InjectedLearnMoreActivityBase) this.activity;
                    if (!injectable.injected) {
                        injectable.injected = true;
                        ((LearnMoreInjector) injectable.b()).injectLearnMore((LearnMoreActivity) injectable);
                    }
                    return;
                }
        }
    }
}
