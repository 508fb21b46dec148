/*
 * Navigation destination body that checks its four arguments, then calls showResumeContent with
 * the stored observer, profile view model and dismiss callback. The fields are fixed at
 * construction, so each call draws the same content with whatever scope, route entry and composer
 * the caller supplies.
 */
package app.profile.edit;


import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import app.activity2.ProfileViewModel;

import app.navigation18.ActivityNavigationObserver;

import app.ui7.ResumeContentKt;

import seldaza.MessageSearchFactory;

import i5.u_2;

import kotlin.jvm.functions.Function0;

public final class BottomSheetScreenComposable implements Function4 {

    public final ActivityNavigationObserver viewModel;

    public final ProfileViewModel sheetParams;

    public final Function0 onDismiss;

    public BottomSheetScreenComposable(ActivityNavigationObserver viewModel, ProfileViewModel sheetParams, Function0 onDismiss) {
        this.viewModel = viewModel;
        this.sheetParams = sheetParams;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        AnimatedContentScope screenComposable = (AnimatedContentScope) p1;
        u_2 it = (u_2) p2;
        Composer $composer = (Composer) p3;
        Integer changed = (Integer) p4;
        MessageSearchFactory.checkComposableArgs(changed, screenComposable, "$this$composable", it, "it");
        // Flags are passed as 0 rather than the incoming value.
        ResumeContentKt.showResumeContent(viewModel, sheetParams, onDismiss, $composer, 0);
        return Unit.INSTANCE;
    }

}
