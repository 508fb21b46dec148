/*
 * No-argument function that returns one value per kind. Depending on the kind, the value is a
 * newly built o0_2, a fixed string, Unit, a shared default, or a new KL.e_2 wrapper. The kind
 * never changes after construction, so each instance always yields values of the same sort.
 */
package app.navigation6;

import kotlin.Unit;
import KL.J0_2;
import KL.o0_2;


import defaults.DefaultValue;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

import pt.pelranor.algorithmsvision.exercise.execution.Execution;
import pt.pelranor.algorithmsvision.exercise.machine.StateMachineExecution;

/**
 * Supplies one value per kind. Cases 3 and 5 both return Unit.INSTANCE, and cases 1, 2 and 4 return fixed
 * strings.
 */
public final class ValueProvider implements Function0 {
    public final int kind;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // A new o0_2 is built on each call from a fully qualified name string, the
                // INSTANCE singleton and an empty annotation array.
                return new o0_2<>("com.talratix.guarda.dawn.onboarding.ui.navigation.OnboardingScreens.Payment",
                        OnboardingPaymentScreen.INSTANCE, new Annotation[0]);
            case 1:
                {
                    int stability = Execution.stability;
                    return "stopExecution";
                }
            case 2:
                {
                    String tag = StateMachineExecution.TAG;
                    return "Starting a new repetition";
                }
            case 3:
                return Unit.INSTANCE;
            case 4:
                return "onContinueRepetition";
            case 5:
                return Unit.INSTANCE;
            case 6:
                return DefaultValue.INSTANCE;
            default:
                // Reached for 7 and any kind outside 0 to 6; each call wraps J0_2.a in a new
                // KL.e_2.
                return new KL.e_2<>(J0_2.a);
        }
    }

    /**
     * The kind is stored as given; any int is accepted, since the switch's default covers values
     * outside 0 to 6.
     */
    public ValueProvider(int i) {
        this.kind = i;
    }
}
