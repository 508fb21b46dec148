/*
 * Function2 that redraws settingsDestination from four values captured at construction: a J_2, an
 * observer, the profile view model and a dismiss callback. The caller's flags are only checked to
 * be an Integer, and updateChangedFlags(1) supplies the flags passed on. The synthetic constructor
 * argument is dropped.
 */
package app.profile.edit;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.activity2.ProfileViewModel;

import app.navigation18.ActivityNavigationObserver;

import i5.J_2;

import app.health.AppNavigationKt;

import kotlin.jvm.functions.Function0;

public final class LoadingSheetContent implements Function2 {

    public final J_2 viewModel;
    public final ActivityNavigationObserver sheetParams;
    public final ProfileViewModel content;
    public final Function0 onDismiss;

    public LoadingSheetContent(J_2 viewModel, ActivityNavigationObserver sheetParams, ProfileViewModel content, Function0 onDismiss, int synthetic) {
        this.viewModel = viewModel;
        this.sheetParams = sheetParams;
        this.content = content;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        AppNavigationKt.settingsDestination(
                viewModel,
                sheetParams,
                content,
                onDismiss,
                composer,
                changed);
        return Unit.INSTANCE;
    }
}
