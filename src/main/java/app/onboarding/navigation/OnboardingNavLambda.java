/*
 * Supplies the content of two navigation destinations as a four-argument function that takes an
 * AnimatedContentScope, a back-stack entry, a Composer and an Integer of changed flags. caseIndex
 * chooses the destination, and sessionHolder is the one captured object that both share. Branch 0
 * gets a PrecisionOfCareLoadingViewModel from the current ViewModelStoreOwner, remembers a
 * NavigationObserveSuspendLambda tied to that viewmodel, the lifecycle owner and sessionHolder,
 * and draws a full-size loading screen. Any other index hands sessionHolder to
 * CallSectionComponents.CallViewModelHost.
 */
package app.onboarding.navigation;


import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import androidx.lifecycle.V_2;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.t_2;

import i5.u_2;


import t0.C_2;

import seldaza.MessageSearchFactory;

import com.talratix.guarda.onboarding.ui.PrecisionOfCareLoadingViewModel;

import app.navigation12.BaseStateViewModel;

import app.compose.screen.ThemeLocals;

import colors.AppColors;

import app.content.LoadingScreenKt;

import app.ui.provider.CallSectionComponents;

import app.navigation18.ActivityNavigationObserver;

public final class OnboardingNavLambda implements Function4 {
    public final int caseIndex;
    public final ActivityNavigationObserver sessionHolder;

    public OnboardingNavLambda(ActivityNavigationObserver activityNavigationObserver, int i) {
        this.caseIndex = i;
        this.sessionHolder = activityNavigationObserver;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        int i = this.caseIndex;
        AnimatedContentScope navBackStackEntryScope = (AnimatedContentScope) p1;
        u_2 backStackEntry = (u_2) p2;
        switch (i) {
            case 0:
                Composer composer = (Composer) p3;
                MessageSearchFactory.requireNonNullArgs((Integer) p4, navBackStackEntryScope, "$this$composable", backStackEntry, "it");
                // Two replaceable groups wrap the viewmodel lookup. Each start must be closed by
                // the endReplaceableGroup calls below in reverse order, or the composer's group
                // structure would be left unbalanced.
                composer.startReplaceableGroup(1890788296);
                ViewModelStoreOwner storeOwner = Q3.b_2.a(composer);
                // A null owner stops the branch with IllegalStateException before any factory or
                // viewmodel lookup is tried.
                if (storeOwner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                nI.b_2 factory = J3.a_2.a(storeOwner, composer);
                composer.startReplaceableGroup(1729797275);
                // Store owners that are androidx.lifecycle.j_2 supply their own creation extras,
                // and any other owner gets the fixed fallback P3.a_2.a_3.b.
                P3.a_2 defaultViewModelCreationExtras = storeOwner instanceof androidx.lifecycle.j_2 ? ((androidx.lifecycle.j_2) storeOwner).getDefaultViewModelCreationExtras() : P3.a_2.a_3.b;
                V_2 viewModel = Q3.c_2.b(PrecisionOfCareLoadingViewModel.class, storeOwner, null, factory, defaultViewModelCreationExtras, composer);
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
                // This cast requires PrecisionOfCareLoadingViewModel to extend BaseStateViewModel;
                // if it does not, the branch throws ClassCastException.
                BaseStateViewModel baseStateViewModel = (BaseStateViewModel) viewModel;
                t_2 lifecycleOwner = composer.consume(N3.c_2.a);
                // The non-short-circuit | makes every changed() call run on each pass, so the
                // composer's stored comparison values stay in step. With || a true first result
                // would skip the later checks and misalign their slots.
                boolean changed = composer.changed(baseStateViewModel) | composer.changed(lifecycleOwner);
                ActivityNavigationObserver activityNavigationObserver = this.sessionHolder;
                boolean changed2 = changed | composer.changed(activityNavigationObserver);
                Object remembered = composer.rememberedValue();
                Object composerEmpty = Composer.Companion.getEmpty();
                // The lambda is rebuilt when the viewmodel, the lifecycle owner or sessionHolder
                // changes, and also on first composition, while the slot still holds the empty
                // sentinel.
                if (changed2 || remembered == composerEmpty) {
                    remembered = new NavigationObserveSuspendLambda(baseStateViewModel, lifecycleOwner, activityNavigationObserver, null);
                    composer.updateRememberedValue(remembered);
                }
                S0.X_2.d(composer, (Function2) remembered, baseStateViewModel);
                C_2 sizeModifiers = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
                // The background color is read from the AppColors theme local, so the loading
                // screen follows the current theme's background.
                LoadingScreenKt.LoadingScreen(sizeModifiers, null, null, new Color(((AppColors) composer.consume(ThemeLocals.colors)).background), null, composer, 6, 22);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) p3;
                MessageSearchFactory.requireNonNullArgs((Integer) p4, navBackStackEntryScope, "$this$composable", backStackEntry, "it");
                CallSectionComponents.CallViewModelHost(this.sessionHolder, null, composer2, 0);
                return Unit.INSTANCE;
        }
    }
}
