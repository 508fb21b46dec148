/*
 * Zero-argument action that hands two things to viewModel.updateReminder: the boolean from
 * permissionChecker.c(), and a SendHomeBroadcastAndFinish built from the captured context and
 * onGranted. It then returns Unit.
 */
package app.reminders2;

import kotlin.Unit;
import android.content.Context;

import app.reminders.updatereminder.UpdateReminderViewModel;

import kotlin.jvm.functions.Function0;

public final class CheckAndGrantAction implements Function0 {
    public final UpdateReminderViewModel viewModel;
    public final H7.a_2 permissionChecker;
    public final Context context;
    public final Function0 onGranted;

    public CheckAndGrantAction(UpdateReminderViewModel viewModel, H7.a_2 permissionChecker, Context context, Function0 onGranted) {
        this.viewModel = viewModel;
        this.permissionChecker = permissionChecker;
        this.context = context;
        this.onGranted = onGranted;
    }

    @Override
    public final Object invoke() {
        boolean granted = this.permissionChecker.c();
        // A new callback object is built on every invoke to wrap context and onGranted. onGranted
        // is never called directly here, only through that object.
        UpdateReminderScreenKt.PermissionsCheckEffect.SendHomeBroadcastAndFinish permissionAction = new UpdateReminderScreenKt.PermissionsCheckEffect.SendHomeBroadcastAndFinish(this.context, this.onGranted);
        this.viewModel.updateReminder(permissionAction, granted);
        return Unit.INSTANCE;
    }
}
