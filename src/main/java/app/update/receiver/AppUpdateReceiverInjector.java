package app.update.receiver;

import com.talratix.guarda.update.ui.broadcast.AppUpdateReceiver;

/**
 * Whatever t_2.e returns for a receiver's context must implement this, or injection throws.
 */
public interface AppUpdateReceiverInjector {
  void inject(AppUpdateReceiver receiver);
}
