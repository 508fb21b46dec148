/*
 * Composes the camera-denied screen. It resolves a CameraDeniedViewModel from the current
 * ViewModelStoreOwner and remembers a WheelScreenEffect tied to that model, the lifecycle owner
 * and the navigator. That effect is handed to X_2.d together with the model. The screen then reads
 * the model's current state and passes the model and that state into a WheelScreenContent lambda,
 * drawn by r1_2.a over the theme background color. Only the third argument, the Composer, is used.
 */
package app.ui.permission;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import S0.X_2;

import kotlin.Unit;

import androidx.compose.material.r1_2;
import androidx.lifecycle.V_2;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.t_2;

import app.compose.screen.ThemeLocals;
import app.navigation12.BaseStateViewModel;
import app.navigation18.ActivityNavigationObserver;
import colors.AppColors;

import function.q_2;

public final class WheelScreen implements q_2 {

    /**
     * Passed to every WheelScreenEffect built below; a different navigator instance forces the
     * effect to be rebuilt.
     */
    public final ActivityNavigationObserver navigator;

    public WheelScreen(ActivityNavigationObserver navigator) {
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Composer composer = (Composer) obj3;
        // Two nested replaceable groups wrap the view-model lookup and are closed in reverse order
        // below.
        composer.startReplaceableGroup(1890788296);
        ViewModelStoreOwner local2 = Q3.b_2.a(composer);
        if (local2 == null) {
            // With no owner, no view model can be resolved, so the screen fails here.
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        }
        nI.b_2 viewModelFactoryProvider = J3.a_2.a(local2, composer);
        composer.startReplaceableGroup(1729797275);
        P3.a_2 extras = local2 instanceof androidx.lifecycle.j_2
                ? ((androidx.lifecycle.j_2) local2).getDefaultViewModelCreationExtras() : P3.a_2.a_3.b;
        // The class argument fixes the resolved model type, which the later casts to
        // BaseStateViewModel and CameraDeniedViewModel rely on.
        V_2 resolveViewModel = Q3.c_2.b(CameraDeniedViewModel.class, local2, null, viewModelFactoryProvider, extras, composer);
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        BaseStateViewModel stateViewModel = (BaseStateViewModel) resolveViewModel;
        t_2 lifecycleOwner = composer.consume(N3.c_2.a);
        // Bitwise | makes every changed call run, so each key is recorded on every pass; || would
        // skip the later calls after the first true.
        boolean changed = composer.changed(stateViewModel) | composer.changed(lifecycleOwner);
        ActivityNavigationObserver activityNavigationObserver = this.navigator;
        boolean changed2 = changed | composer.changed(activityNavigationObserver);
        Object rememberedValue = composer.rememberedValue();
        // The effect is also built on the first pass, while the slot still holds the Composer.Companion.getEmpty()
        // marker.
        if (changed2 || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new WheelScreenEffect(stateViewModel, lifecycleOwner, activityNavigationObserver, null);
            composer.updateRememberedValue(rememberedValue);
        }
        X_2.d(composer, (kotlin.jvm.functions.Function2) rememberedValue, stateViewModel);
        CameraDeniedViewModel cameraDeniedViewModel = (CameraDeniedViewModel) stateViewModel;
        // The state is read once per composition, and this snapshot is what the content lambda
        // receives.
        CameraDeniedUiState value = (CameraDeniedUiState) cameraDeniedViewModel.state.getValue();
        // Only the background color is set among the styling parameters; the body comes from the
        // remembered WheelScreenContent lambda.
        r1_2.a(null, null, null, null, null, null, 0, false, null, 0.0f, 0L, 0L, 0L, ((AppColors) composer.consume(ThemeLocals.localColors)).background, 0L, ComposableLambdaKt.rememberComposableLambda(-2103920671, true, new WheelScreenContent(0, cameraDeniedViewModel, value), composer, 54), composer, 0, 98303);
        return Unit.INSTANCE;
    }
}
