/*
 * Wraps one of two top bars as a two-argument composable function. Kind 0 renders
 * ScreenHelpers.NavigationTopBar and any other kind renders ScreenHelpers.ContextBackTopBar, both
 * with the same captured nav controller, navigator and back callback.
 */
package app.navigation8;



import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import app.hub.ScreenHelpers;

import app.navigation18.ActivityNavigationObserver;

import i5.J_2;


import kotlin.jvm.functions.Function0;

public final class ActionLambda implements Function2 {
    // Selects which top bar invoke() renders.
    public final int kind;
    public final J_2 navController;
    public final ActivityNavigationObserver navigator;
    public final Function0 onBack;

    /**
     * The first int is not stored. The parameters come in the order controller, back callback,
     * navigator, but the fields are passed on as controller, navigator, back callback.
     */
    public ActionLambda(int ignored, int kind, J_2 navController, Function0 onBack, ActivityNavigationObserver navigator) {
        this.kind = kind;
        this.navController = navController;
        this.navigator = navigator;
        this.onBack = onBack;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Any kind other than 0, including a negative one, selects ContextBackTopBar.
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        switch (kind) {
            case 0: {
                // Both branches ignore changedArg and pass RecomposeScopeImplKt.updateChangedFlags(1).
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                ScreenHelpers.NavigationTopBar(navController, navigator, onBack, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                ScreenHelpers.ContextBackTopBar(navController, navigator, onBack, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
