/*
 * Declares the single injection call that the activation journey activity's context listener makes
 * on its component.
 */
package activation.journey3;

import com.talratix.guarda.activation.journey.ui.ActivationJourneyActivity;

public interface ActivationJourneyComponent {
    void injectActivationJourney(ActivationJourneyActivity activity);
}
