/*
 * Returns a fixed value for each kind without any inputs. Kind 0 gives
 * OnboardingUtils.createMutableState(""), kind 1 gives Unit, kind 3 gives CharDirectionality.a(),
 * and kind 2 and every other kind each give a fixed label string.
 */
package ui.clientselection.components;


import kotlin.Unit;
import app.onboarding.util.OnboardingUtils;
import kotlin.jvm.functions.Function0;
import kotlin.text.CharDirectionality;
import pt.pelranor.algorithmsvision.exercise.execution.GenericIsometricExecution;

public final class ConstantLambda implements Function0 {
    public final int kind;

    public ConstantLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return OnboardingUtils.createMutableState("");
            case 1:
                return Unit.INSTANCE;
            case 2:
                int defaultHoldDelay = GenericIsometricExecution.DEFAULT_HOLD_DELAY;
                return "Stop running";
            case 3:
                return CharDirectionality.a();
            // Reached by every kind other than 0 to 3, including negative values.
            default:
                return "handleAuxiliaryFeedbackEvent";
        }
    }
}
