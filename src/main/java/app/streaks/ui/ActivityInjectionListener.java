/*
 * Runs when the activity's context becomes available and injects the activity through the
 * StreaksActivityInjector returned by activity.b(). The injected flag is set before injecting, so
 * a repeat callback skips the injection.
 */
package app.streaks.ui;

import com.talratix.guarda.streaks.ui.StreaksActivity;

public final class ActivityInjectionListener
    implements j.b_2 {
  public final InjectableStreaksActivity activity;

  public ActivityInjectionListener(InjectableStreaksActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void a(h.i_2 context) {
    var activity = this.activity;
    if (!activity.injected) {
      activity.injected = true;
      ((StreaksActivityInjector) activity.b()).injectActivity((StreaksActivity) activity);
    }
  }
}
