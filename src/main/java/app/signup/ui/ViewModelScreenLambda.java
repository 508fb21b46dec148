/*
 * Builds the guardian screen for a navigation destination. invoke creates a list state and obtains
 * a GuardianViewModel from the composition's view model store owner and factory. It remembers an
 * EventObserverCoroutine keyed on the view model, lifecycle owner and observer, and passes it to
 * S0.X_2.d. It then draws a container on the theme background around a ScreenContentLambda, and
 * finally calls GuardianScreen with the same view model.
 */
package app.signup.ui;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import androidx.compose.material.r1_2;
import androidx.lifecycle.V_2;
import androidx.lifecycle.a0_2;
import androidx.lifecycle.j_2;
import androidx.lifecycle.t_2;
import app.compose.screen.ThemeLocals;
import app.compose.screens2.GuardianScreenKt;
import app.compose.screens2.GuardianViewModel;
import app.game.ui2.ScreenContentLambda;
import app.navigation12.BaseStateViewModel;
import app.navigation18.ActivityNavigationObserver;
import seldaza.MessageSearchFactory;
import kotlin.jvm.functions.Function0;
import colors.AppColors;

public final class ViewModelScreenLambda implements Function4 {
    public final ActivityNavigationObserver observer;
    public final Function0 action;

    public ViewModelScreenLambda(Function0 function0, ActivityNavigationObserver activityNavigationObserver) {
        this.observer = activityNavigationObserver;
        this.action = function0;
    }

    @Override
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object flagsArg) {
        boolean changed;
        AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
        i5.u_2 backStackEntry = (i5.u_2) entryArg;
        Composer composer = (Composer) composerArg;
        MessageSearchFactory.checkArguments((Integer) flagsArg, scope, "$this$composable", backStackEntry, "it");
        LazyListState state = v0.J_2.a(0, composer, 3);
        // The group opened here closes last, at the second endReplaceableGroup, after the inner
        // group opened below; the start and end calls must stay paired in this nesting order.
        composer.startReplaceableGroup(1890788296);
        final a0_2 viewModelStoreOwner = Q3.b_2.a(composer);
        if (viewModelStoreOwner == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        }
        nI.b_2 viewModelFactory = J3.a_2.a(viewModelStoreOwner, composer);
        composer.startReplaceableGroup(1729797275);
        // Owners implementing j_2 supply their own default creation extras; any other owner falls
        // back to a fixed default.
        P3.a_2 creationExtras = viewModelStoreOwner instanceof j_2 ? ((j_2) viewModelStoreOwner).getDefaultViewModelCreationExtras() : P3.a_2.a_3.b;
        V_2 viewModel = Q3.c_2.b(GuardianViewModel.class, viewModelStoreOwner, null, viewModelFactory, creationExtras, composer);
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        // The created instance is cast to BaseStateViewModel here and to GuardianViewModel below,
        // so the class passed above must satisfy both.
        BaseStateViewModel baseStateViewModel = (BaseStateViewModel) viewModel;
        t_2 lifecycleOwner = (t_2) composer.consume(N3.c_2.a);
        ActivityNavigationObserver activityNavigationObserver = this.observer;
        Function0 function0 = this.action;
        // The non-short-circuit | makes every changed call run on each pass, so each of the three
        // keys has its stored comparison updated even when an earlier one already differs.
        changed = composer.changed(baseStateViewModel) | composer.changed(lifecycleOwner) | composer.changed(activityNavigationObserver);
        Object remembered = composer.rememberedValue();
        // The stored slot matching Composer.Companion.getEmpty() also forces creation.
        if (changed || remembered == Composer.Companion.getEmpty()) {
            // A new coroutine object replaces the remembered one, so later passes reuse it until
            // one of the three keys changes.
            Object eventObserverCoroutine = new EventObserverCoroutine(baseStateViewModel, lifecycleOwner, activityNavigationObserver, null);
            composer.updateRememberedValue(eventObserverCoroutine);
            remembered = eventObserverCoroutine;
        }
        S0.X_2.d(composer, (Function2) remembered, baseStateViewModel);
        GuardianViewModel guardianViewModel = (GuardianViewModel) baseStateViewModel;
        // The content lambda is remembered under a fixed key with the captured list state, action
        // and view model, and it selects mode 1 of ScreenContentLambda.
        r1_2.a(t0.m0_2.g(Modifier.Companion), null, null, null, null, null, 0, false, null, 0.0f, 0L, 0L, 0L, ((AppColors) composer.consume(ThemeLocals.appColors)).background, 0L, ComposableLambdaKt.rememberComposableLambda(486457283, true, new ScreenContentLambda(state, function0, guardianViewModel, 1), composer, 54), composer, 0, 98302);
        GuardianScreenKt.GuardianScreen(guardianViewModel, composer, 0);
        return Unit.INSTANCE;
    }
}
