/*
 * Serves as the composable navigation destination for the QuaviTix wizard. Each invoke first
 * checks its scope and back-stack entry arguments. It then sets the system bar appearance
 * according to whether the current wizard item is a GoalsWizardItem and shows an error banner with
 * a remembered dismiss callback. Finally it passes the theme's background color and a remembered
 * composable lambda wrapping WizardContent to the material call, which receives the state, list
 * state, view model and onBack.
 */
package app.syralia;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import androidx.compose.material.r1_2;

import banner.ErrorBanner;

import colors.AppColors;

import goals.GoalsWizardItem;

import kotlin.jvm.functions.Function0;

import app.quavitix.QuaviTixUiState;
import app.quavitix.QuaviTixViewModel;

import app.onboarding.navigation.LazySerializerProvider;

import seldaza.MessageSearchFactory;

import app.ui.support.SystemBarsEffect;

import app.compose.screen.ThemeLocals;

public final class ReminderScreenContent implements Function4 {
    public final QuaviTixViewModel viewModel;
    public final LazyListState modifier;
    public final Function0 onBack;

    @Override
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        AnimatedContentScope scope;
        i5.u_2 backStackEntry;
        Composer composer;
        QuaviTixUiState state;
        scope = (AnimatedContentScope) scopeArg;
        backStackEntry = (i5.u_2) entryArg;
        composer = (Composer) composerArg;
        // Checks the scope and entry arguments, labelled $this$composable and it, before anything
        // is drawn.
        MessageSearchFactory.requireNonNullArgs((Integer) changedArg, scope, "$this$composable", backStackEntry, "it");
        QuaviTixViewModel viewModel = this.viewModel;
        state = (QuaviTixUiState) viewModel.state.getValue();
        // The same goals check drives both the boolean passed to applySystemBarsAppearance and the
        // flag given to WizardContent, so the bar appearance and the content agree.
        boolean isGoalsItem = state.currentWizardItem instanceof GoalsWizardItem;
        SystemBarsEffect.applySystemBarsAppearance(0, 14, composer, !isGoalsItem, false);
        Object onDismiss = composer.rememberedValue();
        // The dismiss provider has no keys, so it is created on the first composition and reused
        // on every later one.
        if (onDismiss == Composer.Companion.getEmpty()) {
            onDismiss = new LazySerializerProvider(2);
            composer.updateRememberedValue(onDismiss);
        }
        ErrorBanner.show(48, 1, composer, (Function0) onDismiss, false);
        r1_2.a(null, null, null, null, null, null, 0, false, null, 0.0f, 0L, 0L, 0L, ((AppColors) composer.consume(ThemeLocals.LocalColors)).background, 0L,
                ComposableLambdaKt.rememberComposableLambda(-1996958404, true, new WizardContent(state, this.modifier, isGoalsItem, viewModel, this.onBack), composer, 54), composer, 0, 98303);
        return Unit.INSTANCE;
    }

    public ReminderScreenContent(QuaviTixViewModel viewModel, LazyListState listState, Function0 function0) {
        this.viewModel = viewModel;
        this.modifier = listState;
        this.onBack = function0;
    }
}
