/*
 * Runs a one-time binding step for one of three activity types, chosen by kind. Kind 0 binds a
 * BloomBaseActivity through BloomBinder, kind 1 binds an InjectableActivity through
 * AboutActivityListener, and any other kind binds an InjectableContactActivity through
 * ContactSupportActivityListener. Each branch checks and sets the activity's injected flag first,
 * so repeat calls for an already bound activity do nothing.
 */
package app.bloom;

import app.about.AboutActivityListener;
import app.about.InjectableActivity;

import app.ui.base.BaseComposeActivity;

import com.talratix.guarda.bloom.ui.BloomActivity;
import com.talratix.guarda.contact.support.ui.ContactSupportActivity;
import com.talratix.guarda.topnavigationbar.about.AboutActivity;

import contact.ContactSupportActivityListener;
import contact.InjectableContactActivity;

import h.i_2;

public final class BackPressListener implements j.b_2 {
    /**
     * Must match the runtime type of activity, because each branch casts it without checking and a
     * mismatch throws ClassCastException.
     */
    public final int kind;
    public final BaseComposeActivity activity;

    public BackPressListener(BaseComposeActivity baseComposeActivity, int i) {
        this.kind = i;
        this.activity = baseComposeActivity;
    }

    @Override
    public final void a(i_2 context) {
        switch (this.kind) {
            case 0:
                BloomBaseActivity bloomBaseActivity = (BloomBaseActivity) this.activity;
                // The flag is set before the bind call. A bind that throws is therefore not
                // retried on a later call.
                if (!bloomBaseActivity.injected) {
                    bloomBaseActivity.injected = true;
                    ((BloomBinder) bloomBaseActivity.b()).attach((BloomActivity) bloomBaseActivity);
                    return;
                }
                return;
            case 1:
                InjectableActivity injectableActivity = (InjectableActivity) this.activity;
                if (!injectableActivity.injected) {
                    injectableActivity.injected = true;
                    ((AboutActivityListener) injectableActivity.b()).bindAbout((AboutActivity) injectableActivity);
                    return;
                }
                return;
            // Every kind other than 0 and 1 ends up here.
            default:
                InjectableContactActivity contactActivity = (InjectableContactActivity) this.activity;
                if (!contactActivity.injected) {
                    contactActivity.injected = true;
                    ((ContactSupportActivityListener) contactActivity.b()).bindContactSupport((ContactSupportActivity) contactActivity);
                    return;
                }
                return;
        }
    }
}
