/*
 * Adapts a composable call to Kotlin's two-argument function shape. invoke takes the Composer and
 * a changed-flags Integer, then draws one of two navigation destinations chosen by variant,
 * passing the same state, config and onDismiss to either one.
 */
package app.media;


import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import app.health.AppNavigationKt;

import app.navigation18.ActivityNavigationObserver;

import i5.J_2;


import kotlin.jvm.functions.Function0;

public final class SwitchableLambda implements Function2 {
    public final int variant;
    public final J_2 state;
    public final ActivityNavigationObserver config;
    public final Function0 onDismiss;

    /**
     * The first argument is discarded, and only variant decides the branch.
     */
    public SwitchableLambda(int unused, int variant, J_2 state, Function0 onDismiss, ActivityNavigationObserver config) {
        this.variant = variant;
        this.state = state;
        this.config = config;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // variant 0 selects legalDocumentsDestination, and every other value, negative ones
        // included, selects contextDestination. The incoming flags are unboxed and then dropped,
        // so a null second argument throws NullPointerException.
        switch (variant) {
            case 0:
                AppNavigationKt.legalDocumentsDestination(this.state, this.config, this.onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                AppNavigationKt.contextDestination(this.state, this.config, this.onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
