/*
 * Adapts several Compose content functions to a Function2 that takes a Composer and an Integer, so
 * one object can act as the body for whichever function kind selects. Each call casts target to
 * the type that kind's branch expects and hands it over with the Composer. A target of the wrong
 * type therefore fails with ClassCastException when invoke runs, not when the object is built.
 * Kind 4 is the only branch that decides for itself whether to run, using the changed bits it
 * receives.
 */
package app.help.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.about.AboutSections;

import app.chat.menu.SettingsSections;

import app.onboarding4.AboutYou;

import app.ui.compose11.ErrorMessagesKt;

import com.talratix.guarda.common.ui.genericerror.GenericFeedbackErrorFragment;

import renravo.ui.RenravoViewModel;

import renravo.ui2.RenravoScreens;



import kotlin.jvm.functions.Function0;

/**
 * Kinds 0 to 3, 5 and the default each pass target to one content function. Kind 4 comes only from
 * the MutableState constructor and writes to state instead.
 */
public final class ComposeActionLambda implements Function2 {
    /**
     * Set once at construction; any value outside 0 to 5 falls through to the AboutYouError
     * branch.
     */
    public final int kind;
    public final Object target;

    /**
     * Accepts any kind, so the caller must pass a target whose class matches the cast in that
     * kind's branch, for example a String for kind 2.
     */
    public ComposeActionLambda(int changed, int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public ComposeActionLambda(MutableState state) {
        this.kind = 4;
        this.target = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // updateChangedFlags(1) sends a flags value with only the low bit set, whatever
                // bits the caller passed in p2.
                HelpScreenContent.ContactSection((Function1) this.target, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) p1;
                ((Integer) p2).getClass();
                SettingsSections.showRoutinesButton((Function0) this.target, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) p1;
                ((Integer) p2).getClass();
                AboutSections.VersionReleaseSection((String) this.target, composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) p1;
                ((Integer) p2).getClass();
                RenravoScreens.RenravoContent((RenravoViewModel) this.target, composer4, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) p1;
                int changed = ((Integer) p2).intValue();
                MutableState state = (MutableState) this.target;
                // Skipping is possible only when the low two bits equal 2. For example, changed 2
                // gives (2 & 3) != 2 as false and 2 & 1 as 0, so the composer may skip; changed 3
                // or 0 makes the first argument true.
                if (composer5.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Each run of the body writes true to the state, even when it already holds
                    // true.
                    state.setValue(Boolean.TRUE);
                } else {
                    // On the skip path the composer must still move past this group's recorded
                    // contents, otherwise its position would no longer line up with the slot
                    // table.
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) p1;
                ((Integer) p2).getClass();
                ((GenericFeedbackErrorFragment) this.target).Content(composer6, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer7 = (Composer) p1;
                ((Integer) p2).getClass();
                ErrorMessagesKt.AboutYouError((AboutYou) this.target, composer7, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
