/*
 * A double-checked lock on injectedLock makes concurrent first broadcasts inject once. The cast of
 * this requires every instance to be an AlarmTriggerReceiver.
 */
package app.injection.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talratix.guarda.reminders.ui.receivers.AlarmTriggerReceiver;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

/**
 * Injects AlarmTriggerReceiver's fields from the application's component on its first broadcast.
 */
public abstract class AlarmTriggerReceiverBase extends BroadcastReceiver {

  /**
   * volatile lets the lock-free first check see a true value written under the lock.
   */
  public volatile boolean injected = false;

  public final Object injectedLock = new Object();

  @Override
  public void onReceive(Context context, Intent intent) {
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((ReminderReceiversInjector) BroadcastReceiverComponentManager.generatedComponent(context)).inject((AlarmTriggerReceiver) this);
          injected = true;
        }
      }
    }
  }
}
