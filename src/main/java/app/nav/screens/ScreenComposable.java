/*
 * Function4 used as a navigation destination body. It casts its four arguments to scope, route
 * entry, composer and flags, checks them, then draws animationSessionScreenContent for the stored
 * observer.
 */
package app.nav.screens;



import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import app.navigation18.ActivityNavigationObserver;

import app.ui.compose.AnimationSessionScreenKt;

import seldaza.MessageSearchFactory;

import i5.u_2;

import function.q_2;

// Composable destination that renders the screen for the given observer
public final class ScreenComposable implements q_2 {
    public final ActivityNavigationObserver content;
    public ScreenComposable(ActivityNavigationObserver content) { this.content = content; }
    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        AnimatedContentScope screenComposable = (AnimatedContentScope) p1;
        u_2 it = (u_2) p2;
        Composer $composer = (Composer) p3;
        Integer changed = (Integer) p4;
        MessageSearchFactory.checkComposableArgs(changed, screenComposable, "$this$composable", it, "it");
        // The second argument is null and the flags are 0, whatever flags this call received.
        AnimationSessionScreenKt.animationSessionScreenContent(content, null, $composer, 0);
        return Unit.INSTANCE;
    }
}
