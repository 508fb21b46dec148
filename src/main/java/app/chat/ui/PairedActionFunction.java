/*
 * Runs one of two three-object actions, chosen by the id given at construction. Case 0 runs a
 * callback, reports that no video was played, and then passes true to a second listener, in that
 * order. Any other id opens the update screen for one reminder and then logs an analytics event.
 */
package app.chat.ui;

import kotlin.Unit;
import com.talratix.guarda.quavitix.logic.domain.VideoPlayedStatus;

import app.analytics6.AnalyticsTracker;
import app.reminders.nav.ReminderRoute;
import function.Function1;
import HA.MyRemindersViewModel;
import reminders2.Reminder;
import routing.EventLogger;
import routing.NavController;

import kotlin.jvm.functions.Function0;

public final class PairedActionFunction implements Function0 {
    public final int classId;
    /**
     * The three slots are untyped and cast per case, so callers must supply objects that match the
     * chosen id, or invoke throws ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public PairedActionFunction(Object obj, Object obj2, Object obj3, int i) {
        this.classId = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                Function0 function0 = (Function0) this.first;
                Function1 function1 = (Function1) this.second;
                Function1 function12 = (Function1) this.third;
                function0.invoke();
                function1.invoke(VideoPlayedStatus.NO_VIDEO);
                function12.invoke(true);
                return Unit.INSTANCE;
            default:
                NavController navController = (NavController) this.first;
                Reminder reminder = (Reminder) this.second;
                MyRemindersViewModel myRemindersViewModel = (MyRemindersViewModel) this.third;
                // The route is the update-reminder base route, a slash and the reminder's id. For
                // example, base "x" with id 7 gives "x/7". The null and 6 are passed as given.
                EventLogger.navigateWithDefaults(navController, ReminderRoute.UpdateReminderRoute.instance.route + "/" + reminder.reminderId, null, 6);
                // Logging happens after navigation and goes through the view model's reminder
                // analytics tracker.
                AnalyticsTracker.logEventWithDefaults(myRemindersViewModel.reminderEvents.analytics, "MA_reminders_open_update", "Session Reminders", null, null, null, 28);
                return Unit.INSTANCE;
        }
    }
}
