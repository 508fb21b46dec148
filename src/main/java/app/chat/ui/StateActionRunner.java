/*
 * Runs one of five single-target actions, picked by the id given at construction. Depending on the
 * id it reports that no video was played, returns to or opens the reminders list, requests work on
 * a text field's layout node, pushes elapsed time to a reps state machine, or returns the activity
 * DAO from the database. Cases 0 to 3 return Unit, and the default returns the DAO.
 */
package app.chat.ui;

import kotlin.Unit;
import com.talratix.guarda.quavitix.logic.domain.VideoPlayedStatus;
import com.talratix.guarda.storage.database.Database_Impl;

import androidx.compose.ui.node.F_2;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.k_2;

import app.inappmessage.MiscUiLambda;
import app.reminders.nav.ReminderRoute;
import app.textfield.semantics.TextFieldNode;
import function.Function1;
import routing.EventLogger;
import routing.NavController;

import kotlin.jvm.functions.Function0;

import pt.pelranor.algorithmsvision.exercise.machine.RepsPerTimeStateMachine;

public final class StateActionRunner implements Function0 {
    public final int classId;
    /**
     * A single untyped target, cast per case, so a mismatched type throws ClassCastException at
     * invoke.
     */
    public final Object target;

    public StateActionRunner(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                ((Function1) this.target).invoke(VideoPlayedStatus.NO_VIDEO);
                return Unit.INSTANCE;
            case 1:
                // The target must be a NavController, which is used here through the EventLogger
                // type.
                EventLogger navController = (NavController) this.target;
                String str = ReminderRoute.MyRemindersRoute.instance.route;
                // Navigate only when the route is not already on the back stack.
                if (!EventLogger.popBackTo(navController, str, true)) {
                    // Reached only when popBackTo returns false.
                    navController.navigate(new MiscUiLambda(0), str);
                }
                return Unit.INSTANCE;
            case 2:
                LayoutNode node = k_2.f((TextFieldNode) this.target);
                // Nothing is requested when the node's Y flag is set.
                if (!node.Y) {
                    F_2.a(node).l(node);
                }
                return Unit.INSTANCE;
            case 3:
                RepsPerTimeStateMachine repsPerTimeStateMachine = (RepsPerTimeStateMachine) this.target;
                // Reads the timer's elapsed value at call time, so each invoke reports current
                // progress.
                repsPerTimeStateMachine.notifyProgress(repsPerTimeStateMachine.timer.elapsed());
                return Unit.INSTANCE;
            default:
                // Any id above 3, or below 0, returns the activity DAO instead of Unit.
                return Database_Impl.getActivityDao((Database_Impl) this.target);
        }
    }
}
