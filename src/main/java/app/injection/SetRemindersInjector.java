/*
 * Injection contract the activity component is cast to when injecting a SetRemindersActivity.
 */
package app.injection;

import com.talratix.guarda.reminders.ui.SetRemindersActivity;

public interface SetRemindersInjector {
    void injectSetReminders(SetRemindersActivity activity);
}
