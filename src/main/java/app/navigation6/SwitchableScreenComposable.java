/*
 * Four-argument navigation content with two variants chosen by kind, both using the navigator and
 * callback captured at construction. Kind 0 shows FaqScreen. Any other kind first applies
 * SystemBarsEffect and then passes a remembered composable lambda to e2.l_2.b. Both variants
 * verify the same scope, entry and flags before rendering.
 */
package app.navigation6;


import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import app.navigation18.ActivityNavigationObserver;
import app.onboarding.ui.OnboardingScreenLambda;
import app.ui.compose2.FaqScreenKt;
import app.ui.support.SystemBarsEffect;

import checks.ComposableArgs;

import app.back.T_2;

import kotlin.jvm.functions.Function0;

public final class SwitchableScreenComposable implements Function4 {
    public final int kind;
    public final ActivityNavigationObserver navigator;
    public final Function0 onAction;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // The scope and entry casts run before the switch, so both variants require these argument
        // types.
        AnimatedContentScope scope = (AnimatedContentScope) obj;
        i5.u_2 entry = (i5.u_2) obj2;
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) obj3;
                    ComposableArgs.verify((Integer) obj4, scope, "$this$composable", entry, "it");
                    FaqScreenKt.FaqScreen(navigator, null, onAction, composer, 0);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj3;
                    ComposableArgs.verify((Integer) obj4, scope, "$this$composable", entry, "it");
                    SystemBarsEffect.apply(0, 15, composer, false, false);
                    // The inner content is remembered under a fixed key, so recompositions at this
                    // call site keep one lambda instance. It wraps an OnboardingScreenLambda of
                    // kind 2 that holds the same navigator and callback.
                    e2.l_2.b(null, 0L, new T_2(false, 1),
                            ComposableLambdaKt.rememberComposableLambda(1860358856, true, new OnboardingScreenLambda(2, navigator, onAction), composer, 54),
                            composer, 27648);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * kind is the last argument here, after the navigator and the callback.
     */
    public SwitchableScreenComposable(ActivityNavigationObserver activityNavigationObserver, Function0 function0, int i) {
        this.kind = i;
        this.navigator = activityNavigationObserver;
        this.onAction = function0;
    }
}
