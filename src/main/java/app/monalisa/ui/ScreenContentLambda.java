package app.monalisa.ui;

import app.sessions.DaoQueryFunction;

import app.pair.ModifierExtKt;

import app.engagement3.EngagementStateSetter;

import com.talratix.guarda.ai.chat.ui.monalisa.MonaLisaActivity;

import authentication.LoginOnDTAuthenticationScreenKt;
import authentication.LoginOnDTAuthenticationViewModel;

import notifications5.NotificationsViewModel;

import app.belrevel.NavScreens;

import app.game.screen.GameScreens;

import game.viewmodel.GameViewModel;

import app.navigation18.ActivityNavigationObserver;

import permissions.MemberUnitPermissionsContent;

import storage.sharedpreferences.ext.MemberExtKt;

import kotlin.jvm.functions.Function0;

/**
 * One class for several screen bodies: kind picks the branch, and first, second and third hold
 * that branch's values, cast back in invoke.
 */
public final class ScreenContentLambda implements iK.o {
    public final int kind;
    public final Object first, second, third;

    /**
     * Always kind 3, which goes to the default branch; the trailing int is ignored.
     */
    public ScreenContentLambda(h1.k_2 modifier, GameViewModel gameViewModel, Function0 onDismiss, int i) {
        this.kind = 3;
        this.first = modifier;
        this.second = gameViewModel;
        this.third = onDismiss;
    }

    /**
     * Kind 2 stores the view model in first and the nav controller in second; case 2 reads them
     * back in the same swapped order.
     */
    public ScreenContentLambda(i5.J_2 navController, NotificationsViewModel notificationsViewModel,
            Function0 onBack, int i) {
        this.kind = 2;
        this.second = navController;
        this.first = notificationsViewModel;
        this.third = onBack;
    }

    /**
     * Kind is taken as given, so the three objects must match the casts of that branch or invoke
     * throws ClassCastException.
     */
    public ScreenContentLambda(Object first, Object second, Object third, int i) {
        this.kind = i;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0:
                MonaLisaActivity monaLisaActivity = (MonaLisaActivity) this.first;
                i5.J_2 navController = (i5.J_2) this.second;
                ActivityNavigationObserver activityNavigationObserver = (ActivityNavigationObserver) this.third;
                S0.o composer = (S0.o) composerObj;
                int indexSpreadBits = (Integer) changedObj;
                int stable = MonaLisaActivity.$stable;
                // The second argument is false only when bits 0–1 of the flags equal 2, e.g. 2 or
                // 6; when r returns false, H() runs instead of the content.
                if (composer.r(indexSpreadBits & 1, (indexSpreadBits & 3) != 2)) {
                    MemberUnitPermissionsContent.UnitPermissionsScreen(
                            MemberExtKt.toMemberUnitType(monaLisaActivity.getMemberState().member),
                            a1.j_2.c(1866689497,
                                    new MonaLisaContentLambda(navController, activityNavigationObserver,
                                            monaLisaActivity),
                                    composer),
                            composer, 48);
                } else
                    composer.H();
                return SJ.F_2.a;
            case 1:
                LoginOnDTAuthenticationViewModel loginOnDTAuthenticationViewModel = (LoginOnDTAuthenticationViewModel) this.first;
                S0.t0_2 flagState = (S0.t0_2) this.second;
                S0.r0_2 valueState = (S0.r0_2) this.third;
                S0.o composer2 = (S0.o) composerObj;
                if (composer2.r(((Integer) changedObj).intValue() & 1,
                        (((Integer) changedObj).intValue() & 3) != 2)) {
                    h1.k_2 modifier = ModifierExtKt.actionBarPadding(h1.k_2.a_2.a);
                    boolean flagValue = ((Boolean) flagState.getValue()).booleanValue();
                    boolean flagStateChanged = composer2.O(flagState);
                    Object onFlagChange = composer2.z();
                    Object empty = S0.o.a_2.a;
                    // Remembered callbacks are only rebuilt when missing or when their state changed
                    if (flagStateChanged || onFlagChange == empty) {
                        onFlagChange = new EngagementStateSetter(flagState, 2);
                        composer2.s(onFlagChange);
                    }
                    iK.k_2 onFlagChangeCallback = (iK.k_2) onFlagChange;
                    Object onValueChange = composer2.z();
                    // Unlike the flag callback, this one is only built when the slot is empty,
                    // never rebuilt when valueState changes.
                    if (onValueChange == empty) {
                        onValueChange = new DaoQueryFunction(valueState, 4);
                        composer2.s(onValueChange);
                    }
                    LoginOnDTAuthenticationScreenKt.LoginOnDTAuthenticationScreen(
                            modifier, loginOnDTAuthenticationViewModel,
                            flagValue,
                            onFlagChangeCallback,
                            (iK.k_2) onValueChange, composer2, 24576);
                } else {
                    composer2.H();
                }
                return SJ.F_2.a;
            case 2:
                // changedObj is not read here; the flags passed on are always Bp.h_2.j(1).
                NavScreens.MainScreen((i5.J_2) this.second, (NotificationsViewModel) this.first, (Function0) this.third, (S0.o) composerObj, Bp.h_2.j(1));
                return SJ.F_2.a;
            default:
                // Reached by every kind other than 0, 1 and 2, including the kind 3 set by the
                // first constructor.
                GameScreens.GameDialogContent((h1.k_2) this.first, (GameViewModel) this.second, (Function0) this.third, (S0.o) composerObj, Bp.h_2.j(7));
                return SJ.F_2.a;
        }
    }
}
