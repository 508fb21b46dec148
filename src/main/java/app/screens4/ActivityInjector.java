/*
 * Runs as a context-available callback. Kind 0 treats the target as an InjectableActivity and
 * hands it to the DraraRoInjector returned by its b(). Any other kind does the same with
 * ReleaseNotesInjectableActivity, ReleaseNotesInjector and ReleaseNotesActivity.
 */
package app.screens4;

import app.stories2.ReleaseNotesInjectableActivity;
import app.stories2.ReleaseNotesInjector;
import app.ui.base.BaseComposeActivity;
import com.talratix.guarda.member.care.journey.ui.DraraRoActivity;
import com.talratix.guarda.release.notes.ui.ReleaseNotesActivity;

// Injects the target activity once, as soon as its context is available; kind selects the activity type.
public final class ActivityInjector implements j.b_2 {
    public final int kind;
    public final BaseComposeActivity target;

    public ActivityInjector(BaseComposeActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void a(h.i_2 context) {
        switch (this.kind) {
            case 0:
                // The target must really be of these types, or the casts throw ClassCastException;
                // InjectableActivity's constructor creates this injector with kind 0.
                InjectableActivity injectableActivity = (InjectableActivity) this.target;
                if (!injectableActivity.injected) {
                    // The flag is set before inject runs, so a callback arriving during or after
                    // injection returns without injecting again.
                    injectableActivity.injected = true;
                    ((DraraRoInjector) injectableActivity.b()).inject((DraraRoActivity) injectableActivity);
                    return;
                }
                return;
            default:
                ReleaseNotesInjectableActivity releaseNotesInjectableActivity = (ReleaseNotesInjectableActivity) this.target;
                if (!releaseNotesInjectableActivity.injected) {
                    releaseNotesInjectableActivity.injected = true;
                    ((ReleaseNotesInjector) releaseNotesInjectableActivity.b()).inject((ReleaseNotesActivity) releaseNotesInjectableActivity);
                    return;
                }
                return;
        }
    }
}
