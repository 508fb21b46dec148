/*
 * Provides the bodies of two navigation destinations as a four-argument function taking an
 * animated scope, a back-stack entry, a Composer and changed flags. Both branches pass scope and
 * entry with their names to MessageSearchFactory.requireNonNullArgs and get a LazyListState from
 * J_2.a. Both then call r1_2.a with the theme's background color and a remembered ScreenContent
 * lambda built from that list state, the callback and the target. Kind 1 also registers a
 * remembered click handler through AnimatedSlot.OnLifecycleEvents before that call.
 */
package app.navigation8;


import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import app.ui.components4.AnimatedSlot;

import androidx.compose.material.r1_2;

import app.navigation2.ClickAdapter;

import app.navigation18.ActivityNavigationObserver;

import notifications5.NotificationsViewModel;

import app.compose.screen.ThemeLocals;

import colors.AppColors;

import seldaza.MessageSearchFactory;

import i5.u_2;

import function.q_2;

import kotlin.jvm.functions.Function0;

import t0.m0_2;

import v0.J_2;

public final class NavComposable implements q_2 {
    // Selects which destination body invoke() runs.
    public final int kind;
    public final Function0 callback;
    /**
     * Holds an ActivityNavigationObserver for kind 0 and a NotificationsViewModel for any other
     * kind. It becomes the third ScreenContent argument.
     */
    public final Object target;

    public NavComposable(Function0 callback, ActivityNavigationObserver navigator) {
        this.kind = 0;
        this.callback = callback;
        this.target = navigator;
    }

    @Override
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                ActivityNavigationObserver navigator = (ActivityNavigationObserver) this.target;
                AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                u_2 backStackEntry = (u_2) entryArg;
                Composer composer = (Composer) composerArg;
                MessageSearchFactory.requireNonNullArgs((Integer) changedArg, scope, "$this$composable", backStackEntry, "it");

                LazyListState listState = J_2.a(0, composer, 3);

                // The ScreenContent lambda uses kind 0 and its own remember key. The other branch
                // uses a different key and kind 1, so the two destinations never share a
                // remembered lambda.
                r1_2.a(m0_2.c(m0_2.g(Modifier.Companion)), null, null, null, null, null, 0, false, null, 0.0F, 0L, 0L, 0L,
                        ((AppColors) composer.consume(ThemeLocals.APP_COLORS)).background, 0L,
                        ComposableLambdaKt.rememberComposableLambda(-1120019521, true, new ScreenContent(listState, callback, navigator, 0), composer, 54), composer, 0,
                        98302);

                return Unit.INSTANCE;
            }
            default: {
                NotificationsViewModel viewModel = (NotificationsViewModel) this.target;
                AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                u_2 backStackEntry = (u_2) entryArg;
                Composer composer = (Composer) composerArg;
                MessageSearchFactory.requireNonNullArgs((Integer) changedArg, scope, "$this$composable", backStackEntry, "it");

                LazyListState listState = J_2.a(0, composer, 3);

                // Remembers the click handler until the view model changes.
                boolean changed = composer.changed(viewModel);
                Object clickHandler = composer.rememberedValue();
                // A new ClickAdapter is built only when the view model changed or composer.rememberedValue()
                // returns Composer.Companion.getEmpty(). Otherwise the stored instance is reused, so OnLifecycleEvents
                // receives the same Function0 across recompositions.
                if (changed || clickHandler == Composer.Companion.getEmpty()) {
                    // The adapter captures the current view model. Rebuilding it when the view
                    // model changes keeps the handler from calling a replaced instance.
                    clickHandler = new ClickAdapter(viewModel, 10);
                    composer.updateRememberedValue(clickHandler);
                }
                AnimatedSlot.OnLifecycleEvents(null, null, null, (Function0) clickHandler, null, null, null, null, composer, 0, 503);

                // Unlike kind 0, the modifier goes through m0_2.g only, without the outer m0_2.c.
                r1_2.a(m0_2.g(Modifier.Companion), null, null, null, null, null, 0, false, null, 0.0F, 0L, 0L, 0L,
                        ((AppColors) composer.consume(ThemeLocals.APP_COLORS)).background, 0L,
                        ComposableLambdaKt.rememberComposableLambda(-1181413120, true, new ScreenContent(listState, callback, viewModel, 1), composer, 54), composer, 0,
                        98302);

                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Parameters come in the reverse of the other constructor's order: target first, then
     * callback.
     */
    public NavComposable(NotificationsViewModel viewModel, Function0 callback) {
        this.kind = 1;
        this.target = viewModel;
        this.callback = callback;
    }
}
