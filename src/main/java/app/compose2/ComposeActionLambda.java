/*
 * Adapts a composable call to the two-argument function shape: invoke unpacks the composer, checks
 * the type of the caller's change value, and forwards the three values captured at construction to
 * WorkoutHelpers.NordaLixRoute.
 */
package app.compose2;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.navigation18.ActivityNavigationObserver;

import app.mband.sdk.WorkoutHelpers;



import navigation.NavController;


import slots.SlotTable;

/**
 * Composable lambda that always renders NordaLixRoute with the captured arguments.
 */
public final class ComposeActionLambda implements Function2 {

    public final NavController host;
    public final ActivityNavigationObserver config;
    public final boolean enabled;

    @Override
    public final Object invoke(Object composer, Object changed) {

        // Casting changed to Integer and calling getClass throws if it is null or not an Integer.
        Composer il = (Composer) composer;

        ((Integer) changed).getClass();
        // The caller's bits are not forwarded; the value computed from the constant 1 is passed
        // instead.
        int __changed = SlotTable.spreadBits(1);
        WorkoutHelpers.NordaLixRoute(
                host, config, enabled, il, __changed);
        return Unit.INSTANCE;
    }

    public ComposeActionLambda(NavController host, ActivityNavigationObserver config, boolean enabled, int flags) {
        this.host = host;
        this.config = config;
        this.enabled = enabled;
    }
}
