package app.reminders2;

import app.reminder.save.NewReminderViewModel;

import kotlin.jvm.functions.Function0;

/**
 * Renders NewReminderScreen with the captured navigator, view model and callbacks. The constant 1
 * is always the value passed through Bp.h_2.j.
 */
public final class PermissionScreenRenderer implements iK.o {
    public final v0.F_2 navigator;
    public final NewReminderViewModel viewModelState;
    public final iK.k_2 onAction;
    public final Function0 onDismiss;

    public PermissionScreenRenderer(v0.F_2 navigator, NewReminderViewModel viewModelState, iK.k_2 onAction, Function0 onDismiss, int changed) {
        this.navigator = navigator;
        this.viewModelState = viewModelState;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        S0.o composer = (S0.o)a;
        int changed = Bp.h_2.j(1);
        NewReminderScreenKt.NewReminderScreen(this.navigator, this.viewModelState, this.onAction, this.onDismiss, composer, changed);
        return SJ.F_2.a;
    }
}
