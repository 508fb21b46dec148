package app.reminders2;


import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import android.content.Context;

import app.common.AppUtils;

import kotlin.jvm.functions.Function0;


/**
 * Zero-argument action that dispatches on kind. 0 broadcasts and completes, 1 clears a text state
 * and completes; the R8-merged kinds 2 (a menu item handler) and up (a log string) wait in
 * MultiActionRunnerOtherJobs. first and second must match the kind.
 */
public final class MultiActionRunner implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public MultiActionRunner(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0 -> {
               Context context = (Context)this.first;
               Function0 onComplete = (Function0)this.second;
               // The broadcast is sent before onComplete runs, so completion always follows the
               // dispatch.
               AppUtils.sendAppBroadcast(context, "updatePendingActionsAndWeeklyAndMonthlyCalendarRemindersAction");
               onComplete.invoke();
               return Unit.INSTANCE;
            }
            case 1 -> {
               MutableState state = (MutableState)this.first;
               Function0 onComplete = (Function0)this.second;
               state.setValue("");
               onComplete.invoke();
               return Unit.INSTANCE;
            }
            // Kind 2 (a menu item's handler) and the others (an incorrect-limb event's log) wait in
            // MultiActionRunnerOtherJobs: their obfuscated types stand nowhere in the tree.
            default -> {
               return Unit.INSTANCE;
            }
        }
    }
}
