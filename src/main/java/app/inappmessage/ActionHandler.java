/*
 * Acts as a single no-argument callback whose behaviour is picked by caseId, and each branch casts
 * the captured first and second values to the types that branch needs. Case 0 starts creating a
 * reminder. If notification permission is granted, it sends an event and opens the new-reminder
 * route; if not, it runs a permission request and shows the notification status sheet. Cases 1 and
 * 2 pass a captured value to a captured one-argument function. Every other case navigates up, and
 * finishes the activity when there is nothing to pop.
 */
package app.inappmessage;

import kotlin.Unit;
import app.ui.base.BaseComposeActivity;
import enrollment.step.EnrollmentEvent;
import function.Function1;
import HA.MyRemindersViewModel;
import navigation.BaseNavController;
import navigation.NavController;
import permission.ReminderPermissionAction;
import app.reminders.nav.ReminderRoute;
import results.IllegalBranchException;

import com.talratix.guarda.domain.inappmessage.InAppMessage;
import com.talratix.guarda.notifications.ui.NotificationsActivity;

import kotlin.jvm.functions.Function0;

public final class ActionHandler implements Function0 {
    /**
     * Picks the branch in invoke; every value other than 0, 1 and 2 goes to the default branch,
     * which the two-argument constructor selects with 3.
     */
    public final int caseId;
    public final Object first;
    public final Object second;

    public ActionHandler(int caseId, Object first, Object second) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        int caseId = this.caseId;
        Object first = this.first;
        Object second = this.second;
        Object result;
        switch(caseId) {
            case 0:
                {
                    MyRemindersViewModel viewModel = (MyRemindersViewModel) first;
                    NavController navController = (NavController) second;
                    boolean granted = viewModel.notificationPermissions.isGranted();
                    // Built before the permission check, but it is only invoked on the branch
                    // where permission is missing.
                    Function0 requestPermission = new ReminderPermissionAction(viewModel, 2);
                    if (granted) {
                        viewModel.reminderEvents.send("set_new_reminder");
                        BaseNavController.navigate(navController, ReminderRoute.NewReminder.INSTANCE.route, null, 6);
                        result = Unit.INSTANCE;
                    } else {
                        if (granted) {
                            throw new IllegalBranchException(0);
                        }

                        // The permission request is triggered first, and then the status sheet is
                        // opened by its route name.
                        requestPermission.invoke();
                        BaseNavController.navigate(navController, "notificationStatusBottomSheet", null, 6);
                        result = Unit.INSTANCE;
                    }

                    return result;
                }
            case 1:
                ((Function1) first).invoke((EnrollmentEvent) second);
                return Unit.INSTANCE;
            case 2:
                ((Function1) first).invoke(((InAppMessage.Button) second).action);
                return Unit.INSTANCE;
            default:
                {
                    BaseNavController navController = (NavController) second;
                    BaseComposeActivity activity = (NotificationsActivity) first;
                    int stable = NotificationsActivity.$stable;
                    // navigateUp returns false when no destination can be popped; in that case the
                    // activity is finished so that leaving still works.
                    if (!navController.navigateUp()) {
                        activity.finish();
                    }

                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Sets up the default branch, with the NavController in second and the activity in first to
     * match the casts in invoke.
     */
    public ActionHandler(NavController navController, NotificationsActivity activity) {
        caseId = 3;
        this.second = navController;
        this.first = activity;
    }
}
