package app.injection.receivers;

import com.talratix.guarda.reminders.ui.receivers.AlarmTriggerReceiver;
import com.talratix.guarda.reminders.ui.receivers.RemindersSchedulerAlarmReceiver;

/**
 * The application's component, which a receiver's context leads to, implements this.
 */
public interface ReminderReceiversInjector {
  void inject(AlarmTriggerReceiver receiver);

  void inject(RemindersSchedulerAlarmReceiver receiver);
}
