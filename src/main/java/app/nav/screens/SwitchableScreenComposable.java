/*
 * Navigation destination body that holds one observer and a mode fixed at construction. Both
 * branches cast and check the same four arguments in the same way. They differ only in which
 * screen they draw with content.
 */
package app.nav.screens;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import app.audio.player.ComposeScreens;



import app.navigation18.ActivityNavigationObserver;

import app.splash.injection.VideoPlayerScreenKt;

import seldaza.MessageSearchFactory;

import i5.u_2;

import function.q_2;

// Renders one of two screens depending on the mode
public final class SwitchableScreenComposable implements q_2 {
    
    public final int mode;
    public final ActivityNavigationObserver content;
    public SwitchableScreenComposable(ActivityNavigationObserver content, int mode) {
        this.mode = mode;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        // Mode 0 selects ContentScreen. Any other value, negative or positive, falls through to
        // VideoPlayerContent, so only 0 is special.
        switch (mode) {
            case 0: {
                    AnimatedContentScope screenComposable = (AnimatedContentScope) p1;
                    u_2 it = (u_2) p2;
                    Composer $composer = (Composer) p3;
                    Integer changed = (Integer) p4;
                    MessageSearchFactory.checkComposableArgs(changed, screenComposable, "$this$composable", it, "it");
                    // Passes null as the second argument and flags 0, regardless of the incoming
                    // flags.
                    ComposeScreens.ContentScreen(content, null, $composer, 0);
                    return Unit.INSTANCE;}
            default: {
                AnimatedContentScope screenComposable = (AnimatedContentScope) p1;
                u_2 it = (u_2) p2;
                Composer $composer = (Composer) p3;
                Integer changed = (Integer) p4;
                MessageSearchFactory.checkComposableArgs(changed, screenComposable, "$this$composable", it, "it");
                // Same call shape as the mode 0 branch: a null second argument and flags 0.
                VideoPlayerScreenKt.VideoPlayerContent(content, null, $composer, 0);
                return Unit.INSTANCE;}
        }
    }

}
