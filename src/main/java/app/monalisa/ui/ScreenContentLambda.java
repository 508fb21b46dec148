/*
 * Replays one of four screen-level composables, chosen by kind, when a composer invokes it as a
 * Function2. Kind 0 shows MemberUnitPermissionsContent.UnitPermissionsScreen and nests a
 * remembered MonaLisaContentLambda of kind 0 as its content. Kind 1 shows
 * LoginOnDTAuthenticationScreen with remembered callbacks over two state holders, and kind 2 shows
 * NavScreens.MainScreen. Any other kind shows GameScreens.GameDialogContent. Two typed
 * constructors fix kinds 2 and 3, and a general constructor takes the kind directly.
 */
package app.monalisa.ui;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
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

public final class ScreenContentLambda implements Function2 {
    public final int kind;
    public final Object first, second, third;

    /**
     * Sets kind 3, which invoke handles in its default branch; the int argument is not stored.
     */
    public ScreenContentLambda(Modifier modifier, GameViewModel gameViewModel, Function0 onDismiss, int i) {
        this.kind = 3;
        this.first = modifier;
        this.second = gameViewModel;
        this.third = onDismiss;
    }

    /**
     * Sets kind 2 and stores the view model in first and the controller in second, the reverse of
     * parameter order. The kind 2 branch reads them back the same way.
     */
    public ScreenContentLambda(i5.J_2 navController, NotificationsViewModel notificationsViewModel,
            Function0 onBack, int i) {
        this.kind = 2;
        this.second = navController;
        this.first = notificationsViewModel;
        this.third = onBack;
    }

    /**
     * The kind comes from the last argument, so kinds 0 and 1 are built here. Passing 2 or 3 also
     * works if the objects match the casts in those branches.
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
                Composer composer = (Composer) composerObj;
                int indexSpreadBits = (Integer) changedObj;
                int stable = MonaLisaActivity.$stable;
                // When shouldExecute is false, the whole subtree is skipped, including the nested
                // lambda below.
                if (composer.shouldExecute((indexSpreadBits & 3) != 2, indexSpreadBits & 1)) {
                    // rememberComposableLambda keeps one lambda instance under this key across
                    // recompositions and updates its captured block. UnitPermissionsScreen
                    // therefore sees a stable content parameter, while the controller, observer
                    // and activity stay current.
                    MemberUnitPermissionsContent.UnitPermissionsScreen(
                            MemberExtKt.toMemberUnitType(monaLisaActivity.getMemberState().member),
                            ComposableLambdaKt.rememberComposableLambda(1866689497, true, new MonaLisaContentLambda(navController, activityNavigationObserver,
                                            monaLisaActivity), composer, 54),
                            composer, 48);
                } else
                    composer.skipToGroupEnd();
                return Unit.INSTANCE;
            case 1:
                LoginOnDTAuthenticationViewModel loginOnDTAuthenticationViewModel = (LoginOnDTAuthenticationViewModel) this.first;
                MutableState flagState = (MutableState) this.second;
                MutableIntState valueState = (MutableIntState) this.third;
                Composer composer2 = (Composer) composerObj;
                if (composer2.shouldExecute((((Integer) changedObj).intValue() & 3) != 2,
                        ((Integer) changedObj).intValue() & 1)) {
                    Modifier modifier = ModifierExtKt.actionBarPadding(Modifier.Companion);
                    // Reading the state value during composition subscribes this scope, so a
                    // change to flagState recomposes this branch.
                    boolean flagValue = ((Boolean) flagState.getValue()).booleanValue();
                    boolean flagStateChanged = composer2.changedInstance(flagState);
                    // rememberedValue returns the composer's next slot in call order, so the two
                    // remember blocks here must keep their order on every pass.
                    Object onFlagChange = composer2.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    // Remembered callbacks are only rebuilt when missing or when their state changed
                    if (flagStateChanged || onFlagChange == empty) {
                        onFlagChange = new EngagementStateSetter(flagState, 2);
                        composer2.updateRememberedValue(onFlagChange);
                    }
                    Function1 onFlagChangeCallback = (Function1) onFlagChange;
                    // This callback depends only on valueState and is created once; a new
                    // valueState instance would not replace it.
                    Object onValueChange = composer2.rememberedValue();
                    if (onValueChange == empty) {
                        onValueChange = new DaoQueryFunction(valueState, 4);
                        composer2.updateRememberedValue(onValueChange);
                    }
                    LoginOnDTAuthenticationScreenKt.LoginOnDTAuthenticationScreen(
                            modifier, loginOnDTAuthenticationViewModel,
                            flagValue,
                            onFlagChangeCallback,
                            (Function1) onValueChange, composer2, 24576);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                // changedObj is not read here; the flags passed on are always RecomposeScopeImplKt.updateChangedFlags(1).
                NavScreens.MainScreen((i5.J_2) this.second, (NotificationsViewModel) this.first, (Function0) this.third, (Composer) composerObj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                // Unlike the other branches, this one forwards updateChangedFlags(7).
                GameScreens.GameDialogContent((Modifier) this.first, (GameViewModel) this.second, (Function0) this.third, (Composer) composerObj, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
        }
    }
}
