/*
 * Context-available callback that performs one-time injection for one of two activity kinds,
 * chosen by the variant passed in. Variant 0 expects an InjectableActivity that is also a
 * SetRemindersActivity; any other variant expects a ComponentActivityBase that is also a
 * SignupActivity, and an activity of the wrong kind fails with ClassCastException.
 */
package app.injection;

import activity.ActivityContext;

import app.signup2.ComponentActivityBase;
import app.signup2.SignupInjector;
import app.ui.base.BaseComposeActivity;

import com.talratix.guarda.reminders.ui.SetRemindersActivity;
import com.talratix.guarda.sign.up.ui.SignupActivity;

import contextaware.ContextListener;

public final class InjectionListener implements ContextListener {
    public final int variant;
    public final BaseComposeActivity activity;

    public InjectionListener(BaseComposeActivity baseComposeActivity, int i) {
        this.variant = i;
        this.activity = baseComposeActivity;
    }

    @Override
    public final void onContextAvailable(ActivityContext context) {
        switch (this.variant) {
            case 0:
                InjectableActivity injectableActivity = (InjectableActivity) this.activity;
                // Each branch sets the activity's injected flag before injecting, so later
                // callbacks for the same activity return without injecting again.
                if (!injectableActivity.injected) {
                    injectableActivity.injected = true;
                    ((SetRemindersInjector) injectableActivity.get()).injectSetReminders((SetRemindersActivity) injectableActivity);
                    return;
                }
                return;
            // The default covers every nonzero variant.
            default:
                ComponentActivityBase componentActivityBase = (ComponentActivityBase) this.activity;
                if (!componentActivityBase.injected) {
                    componentActivityBase.injected = true;
                    ((SignupInjector) componentActivityBase.get()).injectSignupActivity((SignupActivity) componentActivityBase);
                    return;
                }
                return;
        }
    }
}
