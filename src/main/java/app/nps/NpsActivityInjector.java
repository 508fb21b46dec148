/*
 * Declares one method that receives an NpsActivity for member injection.
 */
package app.nps;

import com.talratix.guarda.nps.ui.NpsActivity;

public interface NpsActivityInjector {
    void injectNpsActivity(NpsActivity npsActivity);
}
