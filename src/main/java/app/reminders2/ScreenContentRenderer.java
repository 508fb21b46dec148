/*
 * Compose callback that keeps the navigator, the UpdateReminderViewModel and two callbacks. On
 * invoke it repeats the UpdateReminderScreen call with the composer taken from the first argument.
 */
package app.reminders2;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.reminders.updatereminder.UpdateReminderViewModel;

import kotlin.jvm.functions.Function0;

/**
 * Two-argument callback that renders UpdateReminderScreen with the captured fields. The first
 * argument must be an Composer and the second is never read.
 */
public final class ScreenContentRenderer implements Function2 {
    public final LazyListState navigator;
    public final UpdateReminderViewModel viewModel;
    public final Function1 onAction;
    public final Function0 onDismiss;

    /**
     * changed is dropped, so every invoke sends updateChangedFlags(1) whatever flags the caller
     * had.
     */
    public ScreenContentRenderer(LazyListState navigator, UpdateReminderViewModel viewModel, Function1 onAction, Function0 onDismiss, int changed) {
        this.navigator = navigator;
        this.viewModel = viewModel;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer)a;
        // The callee gets the same four captured references on every invoke; nothing here
        // refreshes them.
        UpdateReminderScreenKt.UpdateReminderScreen(this.navigator, this.viewModel, this.onAction, this.onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
