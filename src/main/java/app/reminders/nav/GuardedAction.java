/*
 * Runs a stored Function0 under a mode chosen at construction and returns Unit. Mode 0 reads the
 * static ReminderNavGraph.lastBackEntry at call time and runs it instead of the action when it is
 * set. Modes 1 and 3 skip a null action. Mode 2 and every other value run the action with no
 * check.
 */
package app.reminders.nav;

import kotlin.Unit;
import app.contextmenu.ActionThunk2;
import kotlin.jvm.functions.Function0;

public final class GuardedAction implements Function0 {
    public final int mode;
    public final Function0 action;

    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // A registered back entry takes precedence over the given action.
                ActionThunk2 action0 = ReminderNavGraph.lastBackEntry;
                // lastBackEntry is read fresh on each invoke, so a later change to it takes
                // effect. If it is null, the action must be non-null, or a NullPointerException is
                // thrown.
                if (action0 != null) {
                    action0.invoke();
                } else {
                    Function0 action = this.action;
                    action.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                Function0 action2 = this.action;
                if (action2 != null) {
                    action2.invoke();
                }
                return Unit.INSTANCE;
            // Here and in default the action must be non-null.
            case 2:
                Function0 action3 = this.action;
                action3.invoke();
                return Unit.INSTANCE;
            case 3:
                Function0 action4 = this.action;
                if (action4 != null) {
                    action4.invoke();
                }
                return Unit.INSTANCE;
            default:
                Function0 action5 = this.action;
                action5.invoke();
                return Unit.INSTANCE;
        }
    }

    public GuardedAction(int mode, Function0 action) {
        this.mode = mode;
        this.action = action;
    }
}
