/*
 * Runs one-time member injection for the owning activity once its context is available; the id
 * given at construction picks the path. Id 0 treats the owner as a ComponentManagedActivity and
 * injects it as a ProfileActivity. Any other id treats it as a ComponentManagedLoginActivity and
 * injects it as a LoginActivity.
 */
package app.activity2;

import activity.ContextAvailableListener;

import app.ui.base.BaseComposeActivity;

import com.talratix.guarda.dawn.login.ui.LoginActivity;
import com.talratix.guarda.profile.ui.profile.ProfileActivity;

import context.ContextHost;

import login.ComponentManagedLoginActivity;
import login.LoginActivityInjector;

public final class ActivityComponentListener implements ContextAvailableListener {
    public final int id;
    public final BaseComposeActivity owner;

    public ActivityComponentListener(BaseComposeActivity owner, int id) {
        this.id = id;
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(ContextHost context) {
        switch (id) {
            case 0:
                // With id 0 the owner must be a ComponentManagedActivity, or this cast throws
                // ClassCastException.
                ComponentManagedActivity activity = (ComponentManagedActivity) owner;
                if (!activity.injected) {
                    // The flag is set before the injector runs, so a second context callback on
                    // the same activity injects nothing.
                    activity.injected = true;
                    ((ProfileActivityInjector) activity.get()).injectProfileActivity((ProfileActivity) activity);
                }
                return;
            default:
                // Every id except 0 lands here, so a wrong id makes this cast throw unless the
                // owner is a login activity.
                ComponentManagedLoginActivity loginActivity = (ComponentManagedLoginActivity) owner;
                if (!loginActivity.injected) {
                    loginActivity.injected = true;
                    ((LoginActivityInjector) loginActivity.get()).injectLoginActivity((LoginActivity) loginActivity);
                    return;
                }
                return;
        }
    }
}
