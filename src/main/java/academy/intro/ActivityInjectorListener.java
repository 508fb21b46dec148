/*
 * Injects dependencies into one of three activity types once their context becomes available, with
 * the type chosen by an integer fixed at construction. Each case casts the stored activity, checks
 * and sets its injected flag, then asks the component returned by get() to inject it. Because of
 * that flag, an activity is injected only once even if several listeners fire.
 */
package academy.intro;

import contexts.ContextSource;

import contextaware.ContextAvailableListener;

import app.ui.base.BaseComposeActivity;

import app.ui.hilt.InjectedActivityBaseTwo;

import app.ui.hilt.SessionInjector;

import app.legal.LegalBaseActivity;

import app.legal.LegalDocumentsInjector;

import com.talratix.guarda.dashboard.academy.ui.intro.AcademyIntroActivity;

import com.talratix.guarda.legal.documents.ui.LegalDocumentsActivity;

import com.talratix.guarda.mind.session.ui.SessionActivity;

public final class ActivityInjectorListener implements ContextAvailableListener {
    /**
     * 0 selects the academy intro injection, 1 the session injection, and any other value the
     * legal documents injection.
     */
    public final int switching_field;

    public final BaseComposeActivity activity;

    public ActivityInjectorListener(BaseComposeActivity baseComposeActivity, int i) {
        this.switching_field = i;
        this.activity = baseComposeActivity;
    }

    @Override
    public final void onContextAvailable(ContextSource context) {
        switch (this.switching_field) {
            case 0:
                // The cast throws ClassCastException if the stored activity does not match the
                // chosen case. BaseInjectActivity's own listener checks and sets this same
                // injected flag.
                BaseInjectActivity baseInjectActivity = (BaseInjectActivity)this.activity;
                if (!baseInjectActivity.injected) {
                    baseInjectActivity.injected = true;
                    ((AcademyIntroInjector) baseInjectActivity.get()).inject((AcademyIntroActivity) baseInjectActivity);
                }
                return;
            case 1:
                InjectedActivityBaseTwo injectedActivityBaseTwo = (InjectedActivityBaseTwo)this.activity;
                if (!injectedActivityBaseTwo.injected) {
                    injectedActivityBaseTwo.injected = true;
                    ((SessionInjector) injectedActivityBaseTwo.get()).injectSessionActivity((SessionActivity) injectedActivityBaseTwo);
                }
                return;
            default:
                LegalBaseActivity legalBaseActivity = (LegalBaseActivity)this.activity;
                if (!legalBaseActivity.injected) {
                    legalBaseActivity.injected = true;
                    ((LegalDocumentsInjector) legalBaseActivity.get()).injectLegalDocuments((LegalDocumentsActivity) legalBaseActivity);
                }
                return;
        }
    }
}
