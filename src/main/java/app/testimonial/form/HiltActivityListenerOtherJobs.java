/*
 * Injects one of three activity kinds once their context becomes available. Kind 1 casts owner to
 * SetupHiltActivity, kind 2 casts it to ProgramTransitionHiltActivity, and any other value casts
 * it to GameHiltActivity; the code then calls that kind's injector with the activity. Each case
 * checks and sets the activity's injected flag first, so repeated callbacks inject at most once.
 * The kind given to the constructor must match owner's real class, or the cast throws
 * ClassCastException.
 */
package app.testimonial.form;

import activity.ComponentHost;

import app.setup.ui2.SetupHiltActivity;
import app.setup.ui2.SetupInjector;
import app.ui.base.BaseComposeActivity;

import com.talratix.guarda.game.ui.GameActivity;
import com.talratix.guarda.mind.setup.ui.SetupActivity;
import com.talratix.guarda.program.transition.ui.ProgramTransitionActivity;

import contextaware.ContextAvailableListener;

import game.hilt.GameHiltActivity;
import game.hilt.GameInjector;

import program.transition.ProgramTransitionHiltActivity;
import program.transition.ProgramTransitionInjector;

/**
 * One listener type for four activity kinds. kind selects the cast and the injector method.
 */
// The mind setup's, program transition's and game's cases that R8 merged into HiltActivityListener, moved here
// unchanged: SetupHiltActivity, ProgramTransitionHiltActivity, GameHiltActivity and their injectors stand nowhere.
public final class HiltActivityListenerOtherJobs implements ContextAvailableListener {
    /**
     * Fixed at construction; it alone picks the switch case in onContextAvailable.
     */
    public final int kind;
    public final BaseComposeActivity owner;

    public HiltActivityListenerOtherJobs(BaseComposeActivity composeActivity, int kind) {
        this.kind = kind;
        this.owner = composeActivity;
    }

    @Override
    public final void onContextAvailable(ComponentHost componentHost) {
        // componentHost is not read; only kind and owner decide what happens.
        switch (this.kind) {
            case 1:
                SetupHiltActivity hiltActivity2 = (SetupHiltActivity) this.owner;
                // The flag is set before the injector is called, so any later callback for the
                // same activity skips injection.
                if (!hiltActivity2.injected) {
                    hiltActivity2.injected = true;
                    ((SetupInjector) hiltActivity2.get()).injectSetupActivity((SetupActivity) hiltActivity2);
                    return;
                }
                return;
            case 2:
                ProgramTransitionHiltActivity hiltActivity3 = (ProgramTransitionHiltActivity) this.owner;
                if (!hiltActivity3.injected) {
                    hiltActivity3.injected = true;
                    ((ProgramTransitionInjector) hiltActivity3.get()).injectProgramTransitionActivity((ProgramTransitionActivity) hiltActivity3);
                    return;
                }
                return;
            // Covers every kind other than 1 and 2, including 0 and negative values, so a wrong
            // kind shows up here as a cast failure instead of being ignored.
            default:
                GameHiltActivity hiltActivity4 = (GameHiltActivity) this.owner;
                if (!hiltActivity4.injected) {
                    hiltActivity4.injected = true;
                    ((GameInjector) hiltActivity4.get()).injectGameActivity((GameActivity) hiltActivity4);
                    return;
                }
                return;
        }
    }
}
