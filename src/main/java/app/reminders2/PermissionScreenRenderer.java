/*
 * Compose callback that stores the navigator, the NewReminderViewModel and two callbacks. On
 * invoke it calls NewReminderScreen with them and the composer from the first argument.
 */
package app.reminders2;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.reminder.save.NewReminderViewModel;

import kotlin.jvm.functions.Function0;

/**
 * Renders NewReminderScreen with the captured navigator, view model and callbacks. The constant 1
 * is always the value passed through RecomposeScopeImplKt.updateChangedFlags.
 */
public final class PermissionScreenRenderer implements Function2 {
    public final LazyListState navigator;
    /**
     * Passed unchanged as NewReminderScreen's second argument.
     */
    public final NewReminderViewModel viewModelState;
    public final Function1 onAction;
    public final Function0 onDismiss;

    /**
     * changed is accepted but not stored, so the flags sent on invoke never depend on what the
     * caller passed.
     */
    public PermissionScreenRenderer(LazyListState navigator, NewReminderViewModel viewModelState, Function1 onAction, Function0 onDismiss, int changed) {
        this.navigator = navigator;
        this.viewModelState = viewModelState;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer)a;
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        NewReminderScreenKt.NewReminderScreen(this.navigator, this.viewModelState, this.onAction, this.onDismiss, composer, changed);
        return Unit.INSTANCE;
    }
}
