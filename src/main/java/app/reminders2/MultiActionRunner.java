package app.reminders2;


import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import android.content.Context;

import app.common.AppUtils;

import kotlin.jvm.functions.Function0;

import pt.pelranor.algorithmsvision.exercise.machine.StateMachineListenerAdapter;
import pt.pelranor.algorithmsvision.movementevents.IncorrectLimbEvent;

/**
 * Zero-argument action that dispatches on kind. 0 broadcasts and completes, 1 clears a text state
 * and completes, 2 runs a menu item handler, and any other value builds a log string. first and
 * second must match the kind.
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
               AppUtils.sendPackageBroadcast(context, "updatePendingActionsAndWeeklyAndMonthlyCalendarRemindersAction");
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
            case 2 -> {
               F0.b_2 menuItem = (F0.b_2)this.first;
               F0.h_2 session = (F0.h_2)this.second;
               ((F0.e_2)menuItem).d.invoke(session);
               return Unit.INSTANCE;
            }
            default -> {
               StateMachineListenerAdapter adapter = (StateMachineListenerAdapter)this.first;
               IncorrectLimbEvent event = (IncorrectLimbEvent)this.second;
               LL.a_2 format = adapter.stateFlow;
               // Only this branch returns a String instead of Unit.INSTANCE, so callers cannot assume a
               // single result type.
               return "handleIncorrectLimbEvent: "
                       .concat(format.a((GL.m_2) IncorrectLimbEvent.Companion.serializer(), event));
            }
        }
    }
}
