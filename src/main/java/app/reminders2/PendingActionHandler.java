/*
 * Retry action for an update-reminder screen in its error state. It reads operationToRetry from
 * the captured UI state and re-runs one of two operations. A fetch is re-run by launching
 * FetchReminderCoroutine through rL.f_2.c. A delete is re-run with the result of
 * permissionChecker.c() and a callback wrapping context and onResult.
 */
package app.reminders2;

import kotlin.Unit;
import android.content.Context;

import androidx.lifecycle.W_2;

import app.reminders.updatereminder.FetchReminderCoroutine;
import app.reminders.updatereminder.ScreenState;
import app.reminders.updatereminder.UpdateOperation;
import app.reminders.updatereminder.UpdateReminderUiState;
import app.reminders.updatereminder.UpdateReminderViewModel;

import kotlin.jvm.functions.Function0;

public final class PendingActionHandler implements Function0 {
    public final UpdateReminderUiState viewModelState;
    public final UpdateReminderViewModel viewModel;
    public final H7.b_2 permissionChecker;
    public final Context context;
    public final Function0 onResult;

    public PendingActionHandler(UpdateReminderUiState viewModelState, UpdateReminderViewModel viewModel, H7.b_2 permissionChecker, Context context, Function0 onResult) {
        this.viewModelState = viewModelState;
        this.viewModel = viewModel;
        this.permissionChecker = permissionChecker;
        this.context = context;
        this.onResult = onResult;
    }

    @Override
    public final Object invoke() {
        // The cast assumes screen is a ScreenState.Error; any other screen state throws
        // ClassCastException. So this action may only be invoked while the error is showing.
        UpdateOperation operation = ((ScreenState.Error)this.viewModelState.screen).operationToRetry;
        UpdateReminderViewModel viewModel = this.viewModel;
        if (operation instanceof UpdateOperation.Fetch) {
            rL.f_2.c(W_2.a(viewModel), null, null, new FetchReminderCoroutine(viewModel, null), 3);
        } else if (operation instanceof UpdateOperation.Delete) {
            boolean granted = this.permissionChecker.c();
            viewModel.deleteReminder(new UpdateReminderScreenKt.SendHomeBroadcastAndFinishCallback(this.context, this.onResult), granted);
        }
        return Unit.INSTANCE;
    }
}
