package app.help.ui;

import app.about.AboutSections;

import app.chat.menu.SettingsSections;

import app.onboarding4.AboutYou;

import app.ui.compose11.ErrorMessagesKt;

import com.talratix.guarda.common.ui.genericerror.GenericFeedbackErrorFragment;

import renravo.ui.RenravoViewModel;

import renravo.ui2.RenravoScreens;

import SJ.F_2;

import ui.common.PermissionEffects;

import kotlin.jvm.functions.Function0;

/**
 * Kinds 0 to 3, 5 and the default each pass target to one content function. Kind 4 comes only from
 * the S0.t0_2 constructor and writes to state instead.
 */
public final class ComposeActionLambda implements iK.o {
    public final int kind;
    public final Object target;

    /**
     * Cases built here pass spreadBits(1), not a value built from changed.
     */
    public ComposeActionLambda(int changed, int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Only this constructor produces kind 4.
     */
    public ComposeActionLambda(S0.t0_2 state) {
        this.kind = 4;
        this.target = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                S0.o composer = (S0.o) p1;
                ((Integer) p2).getClass();
                HelpScreenContent.ContactSection((iK.k_2) this.target, composer, PermissionEffects.spreadBits(1));
                return F_2.a;
            case 1:
                S0.o composer2 = (S0.o) p1;
                ((Integer) p2).getClass();
                SettingsSections.showRoutinesButton((Function0) this.target, composer2, PermissionEffects.spreadBits(1));
                return F_2.a;
            case 2:
                S0.o composer3 = (S0.o) p1;
                ((Integer) p2).getClass();
                AboutSections.VersionReleaseSection((String) this.target, composer3, PermissionEffects.spreadBits(1));
                return F_2.a;
            case 3:
                S0.o composer4 = (S0.o) p1;
                ((Integer) p2).getClass();
                RenravoScreens.RenravoContent((RenravoViewModel) this.target, composer4, PermissionEffects.spreadBits(1));
                return F_2.a;
            case 4:
                S0.o composer5 = (S0.o) p1;
                int changed = ((Integer) p2).intValue();
                S0.t0_2 state = (S0.t0_2) this.target;
                // TRUE is written only when r returns true for bit 0 and the low-two-bits test.
                // Otherwise H is called and state keeps its old value.
                if (composer5.r(changed & 1, (changed & 3) != 2)) {
                    state.setValue(Boolean.TRUE);
                } else {
                    composer5.H();
                }
                return F_2.a;
            case 5:
                S0.o composer6 = (S0.o) p1;
                ((Integer) p2).getClass();
                ((GenericFeedbackErrorFragment) this.target).Content(composer6, PermissionEffects.spreadBits(1));
                return F_2.a;
            default:
                S0.o composer7 = (S0.o) p1;
                ((Integer) p2).getClass();
                ErrorMessagesKt.AboutYouError((AboutYou) this.target, composer7, PermissionEffects.spreadBits(1));
                return F_2.a;
        }
    }
}
