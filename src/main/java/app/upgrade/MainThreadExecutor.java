/*
 * Executes each Runnable later on the Android main thread by posting it to a Handler on the main
 * Looper, so execute returns without waiting.
 */
package app.upgrade;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
  public final Handler handler;

  public MainThreadExecutor() {
    handler = new Handler(Looper.getMainLooper());
  }

  @Override
  public void execute(final Runnable command) {
    handler.post(command);
  }
}
