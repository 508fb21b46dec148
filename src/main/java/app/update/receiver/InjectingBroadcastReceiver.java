/*
 * Performs member injection once per receiver instance, on the first onReceive, using
 * double-checked locking so that concurrent first calls inject only once.
 */
package app.update.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talratix.guarda.update.ui.broadcast.AppUpdateReceiver;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

public abstract class InjectingBroadcastReceiver extends BroadcastReceiver {

  /**
   * volatile makes the write after injection visible to threads that skip the lock.
   */
  public volatile boolean injected = false;

  public final Object injectedLock = new Object();

  @Override
  public void onReceive(Context context, Intent intent) {
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((AppUpdateReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context)).inject((AppUpdateReceiver) this);
          injected = true;
        }
      }
    }
  }
}
