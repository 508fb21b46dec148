package app.reminders2;

// The kinds R8 merged into MultiActionRunner besides the reminders' completion and the text reset,
// moved out unchanged: the obfuscated F0, LL and GL types stand nowhere in the tree. This file is
// not on the build list.

import kotlin.Unit;

import pt.pelranor.algorithmsvision.exercise.machine.StateMachineListenerAdapter;
import pt.pelranor.algorithmsvision.movementevents.IncorrectLimbEvent;

final class MultiActionRunnerOtherJobs {
    public final int kind;
    public final Object first;
    public final Object second;

    MultiActionRunnerOtherJobs(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public final Object invoke() {
        switch (this.kind) {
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
