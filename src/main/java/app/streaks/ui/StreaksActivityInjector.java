/*
 * Injection hook that ActivityInjectionListener reaches by casting the component returned from
 * InjectableStreaksActivity.b().
 */
package app.streaks.ui;

import com.talratix.guarda.streaks.ui.StreaksActivity;

public interface StreaksActivityInjector {
  void injectActivity(StreaksActivity activity);
}
