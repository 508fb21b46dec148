package app.update.receiver;

import com.talratix.guarda.update.ui.broadcast.AppUpdateReceiver;

/**
 * The application's component, which a receiver's context leads to, implements this.
 */
public interface AppUpdateReceiverInjector {
  void inject(AppUpdateReceiver receiver);
}
