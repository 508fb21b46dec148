package app.reminders2;

import app.reminders.updatereminder.UpdateReminderViewModel;

import kotlin.jvm.functions.Function0;

/**
 * Two-argument callback that renders UpdateReminderScreen with the captured fields. The first
 * argument must be an S0.o and the second is never read.
 */
public final class ScreenContentRenderer implements iK.o {
    public final v0.F_2 navigator;
    public final UpdateReminderViewModel viewModel;
    public final iK.k_2 onAction;
    public final Function0 onDismiss;

    public ScreenContentRenderer(v0.F_2 navigator, UpdateReminderViewModel viewModel, iK.k_2 onAction, Function0 onDismiss, int changed) {
        this.navigator = navigator;
        this.viewModel = viewModel;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        S0.o composer = (S0.o)a;
        UpdateReminderScreenKt.UpdateReminderScreen(this.navigator, this.viewModel, this.onAction, this.onDismiss, composer, Bp.h_2.j(1));
        return SJ.F_2.a;
    }
}
