/*
 * Exposes two screens as one two-argument composable function. Kind 0 calls
 * FormFieldsKt.renderForm with a scroll state, and kind 1 calls
 * VideoPlayerScreenKt.VideoPlayerContent with a navigator. Each constructor fixes kind and stores
 * an untyped first value plus a BaseViewModel. invoke() casts both back to the types its branch
 * needs, so pairing a kind with other types fails with ClassCastException.
 */
package app.navigation8;



import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import app.form2.FormFieldsKt;
import app.form2.SchedulePickupCalendarViewModel;

import app.navigation18.ActivityNavigationObserver;

import app.pair.ModifierExtKt;

import app.splash.injection.VideoPlayerScreenKt;
import app.splash.injection.VideoPlayerViewModel;

import base.BaseViewModel;



public final class ComposeLambda implements Function2 {
    // Selects which composable body invoke() runs.
    public final int kind;
    /**
     * Holds a ScrollState for kind 0 and an ActivityNavigationObserver for any other kind.
     */
    public final Object first;
    /**
     * Narrowed in invoke() to SchedulePickupCalendarViewModel for kind 0, otherwise to
     * VideoPlayerViewModel.
     */
    public final BaseViewModel viewModel;

    public ComposeLambda(ScrollState scrollState, SchedulePickupCalendarViewModel viewModel) {
        this.kind = 0;
        this.first = scrollState;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                ScrollState scrollState = (ScrollState) this.first;
                SchedulePickupCalendarViewModel viewModel = (SchedulePickupCalendarViewModel) this.viewModel;
                Composer composer = (Composer) composerArg;
                // A null changedArg would throw NullPointerException when unboxed.
                int changed = (Integer) changedArg;
                // Renders only when composer.r returns true, and calls composer.skipToGroupEnd() otherwise. For
                // changed = 3 it receives 1 and true.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The form gets Modifier.Companion with actionBarPadding applied, and 0 as its
                    // own changed flags.
                    FormFieldsKt.renderForm(ModifierExtKt.actionBarPadding(Modifier.Companion), scrollState, viewModel, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                ActivityNavigationObserver navigator = (ActivityNavigationObserver) this.first;
                VideoPlayerViewModel playerViewModel = (VideoPlayerViewModel) this.viewModel;
                Composer composer = (Composer) composerArg;
                // This branch ignores changedArg and always passes RecomposeScopeImplKt.updateChangedFlags(1).
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                VideoPlayerScreenKt.VideoPlayerContent(navigator, playerViewModel, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The int parameter is not stored; it only tells this overload apart, and kind is fixed to 1.
     */
    public ComposeLambda(ActivityNavigationObserver navigator, VideoPlayerViewModel viewModel, int ignored) {
        this.kind = 1;
        this.first = navigator;
        this.viewModel = viewModel;
    }
}
