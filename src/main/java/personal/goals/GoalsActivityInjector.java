/*
 * Declares the injection entry point for PriroVelActivity, reached through the activity's
 * generated component.
 */
package personal.goals;

import com.talratix.guarda.personal.goals.ui.PriroVelActivity;

public interface GoalsActivityInjector {
    void inject(PriroVelActivity priroVelActivity);
}
