package app.nav.screens;

import app.audio.player.ComposeScreens;

import S0.o;

import SJ.F_2;

import app.navigation18.ActivityNavigationObserver;

import app.splash.injection.VideoPlayerScreenKt;

import seldaza.MessageSearchFactory;

import i5.u_2;

import function.q_2;

// Renders one of two screens depending on the mode
public final class SwitchableScreenComposable implements q_2 {
    
    /**
     * 0 selects ContentScreen. Every other value, not just 1, selects VideoPlayerContent.
     */
    public final int mode;
    public final ActivityNavigationObserver content;
    public SwitchableScreenComposable(ActivityNavigationObserver content, int mode) {
        this.mode = mode;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        // Both branches run the same argument check and pass 0 as flags, so they differ only in
        // which screen is drawn.
        switch (mode) {
            case 0: {
                    k0.q_2 screenComposable = (k0.q_2) p1;
                    u_2 it = (u_2) p2;
                    o $composer = (o) p3;
                    Integer changed = (Integer) p4;
                    MessageSearchFactory.checkComposableArgs(changed, screenComposable, "$this$composable", it, "it");
                    ComposeScreens.ContentScreen(content, null, $composer, 0);
                    return F_2.a;}
            // Reached for any mode other than 0, including negative values.
            default: {
                k0.q_2 screenComposable = (k0.q_2) p1;
                u_2 it = (u_2) p2;
                o $composer = (o) p3;
                Integer changed = (Integer) p4;
                MessageSearchFactory.checkComposableArgs(changed, screenComposable, "$this$composable", it, "it");
                VideoPlayerScreenKt.VideoPlayerContent(content, null, $composer, 0);
                return F_2.a;}
        }
    }

}
