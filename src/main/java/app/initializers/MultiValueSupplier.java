/*
 * Chooses its result by a final integer kind each time invoke runs, so one Function0 class serves
 * several callbacks. Kind 0 never returns: it throws IllegalStateException, so a caller that
 * reaches it fails at once. Any kind from 5 up, or below 0, takes the default
 * Al.a_2.o(Boolean.FALSE).
 */
package app.initializers;

import kotlin.Unit;
import KL.FragmentComponentManager;

import com.talratix.guarda.domain.streaks.StreakPage;

import app.chipper2.v_2;

import kotlin.jvm.functions.Function0;

import pt.pelranor.algorithmsvision.exercise.machine.ContinuousRepStateMachine;

public final class MultiValueSupplier implements Function0 {
    public final int kind;

    public MultiValueSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 1:
                return new FragmentComponentManager<>(StreakPage.StreakPageSerializer.INSTANCE);
            case 2:
                return Unit.INSTANCE;
            case 3:
                int i2 = ContinuousRepStateMachine.DEFAULT_REPETITION_COUNT;
                return "Movement State = Back to running from wrong movement";
            case 4:
                // Evaluated before v_2.h, so a null v_2.d throws NullPointerException before h
                // runs.
                v_2.d.getClass();
                return v_2.h("UpdateBandNotificationUseCase");
            default:
                return Al.a_2.o(Boolean.FALSE);
        }
    }
}
