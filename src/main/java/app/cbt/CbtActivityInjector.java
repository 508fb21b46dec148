/*
 * Declares one method that receives a CbtActivity to inject into.
 */
package app.cbt;

import com.talratix.guarda.cbt.ui.CbtActivity;

public interface CbtActivityInjector {
  void injectActivity(CbtActivity activity);
}
