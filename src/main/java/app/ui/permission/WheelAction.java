/*
 * Packs nine no-argument actions into one Function0, chosen by kind and applied to the single
 * target object, which each branch casts to the type it needs. Some branches return a value: a
 * label string, an event logger, a boxed float, a DAO or a provider's result. The rest perform a
 * side effect and return Unit. Any kind above 7 or below 0 falls to the default branch, which
 * resumes sounds.
 */
package app.ui.permission;


import androidx.compose.runtime.State;
import kotlin.Unit;

import TJ.w_2;

import app.audio2.ResumeSoundsJob;
import app.audio2.SoundPoolPlayer;
import app.auth.login.LoginCodeDigit;
import authentication.LoginOnDTAuthenticationViewModel;
import app.chipper2.EventLogger;
import app.effects2.StoryViewModelBase;
import game.intro.GameIntroStepsViewModel;
import app.navigation12.BaseNavViewModel;
import app.navigation12.BaseStateViewModel;
import app.state.StateReducer;

import editprofile.EditProfileViewModel;

import com.talratix.guarda.domain.bottomsheet.SelectorWheelBottomSheetIds;
import com.talratix.guarda.storage.database.Database_Impl;

import java.util.List;

import kotlin.jvm.functions.Function0;

// Shared Function0 implementation; kind selects which action runs on target.
public final class WheelAction implements Function0 {

    /**
     * Kinds 0 to 7 have explicit cases; every other value runs the default sound branch.
     */
    public final int kind;

    public final Object target;

    public WheelAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Example: a target with isMa true yields "MA", otherwise "protocol".
                return ((CameraDeniedViewModel) this.target).isMa ? "MA" : "protocol";
            case 1:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            case 2:
                ((EditProfileViewModel) this.target).openSelectorWheelBottomSheet(SelectorWheelBottomSheetIds.WEIGHT, false);
                return Unit.INSTANCE;
            case 3:
                BaseNavViewModel screen = (BaseNavViewModel) this.target;
                // The logger name comes from the target's runtime class through El.j_2, not from a
                // fixed string.
                String name = El.j_2.j(screen.getClass()).C();
                return EventLogger.create(name);
            case 4:
                // Reads the State once at call time and reboxes its number as a Float, so an
                // Integer-valued state works too.
                return Float.valueOf(((Number) ((State) this.target).getValue()).floatValue());
            case 5:
                return Database_Impl.getBriroTraDataDao((Database_Impl) this.target);
            case 6:
                BaseStateViewModel loginOnDTAuthenticationViewModel = (LoginOnDTAuthenticationViewModel) this.target;
                List<LoginCodeDigit> list = LoginOnDTAuthenticationViewModel.defaultLoginCode;
                // Pushes StateReducer(5) through updateState on the target, then returns Unit.
                loginOnDTAuthenticationViewModel.updateState(new StateReducer(5));
                return Unit.INSTANCE;
            case 7:
                return ((GameIntroStepsViewModel) this.target).stepsProvider.provide();
            default:
                StoryViewModelBase storyViewModelBase = (StoryViewModelBase) this.target;
                SoundPoolPlayer soundPoolPlayer = storyViewModelBase.audioPlayer.soundPoolPlayer;
                // ResumeSoundsJob is built around this player and passed, with the player's own
                // scope, to rL.f_2.c; invoke returns Unit right after.
                rL.f_2.c(soundPoolPlayer.scope, null, null, new ResumeSoundsJob(null, w_2.a, soundPoolPlayer), 3);
                return Unit.INSTANCE;
        }
    }
}
