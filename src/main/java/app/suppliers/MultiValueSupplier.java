package app.suppliers;

import kotlin.Unit;
import S0.A0_2;


import com.talratix.guarda.domain.streaks.UrlType;

import app.chipper2.v_2;

import kotlin.jvm.functions.Function0;

import pt.pelranor.algorithmsvision.exercise.machine.ContinuousRepStateMachine;

/**
 * Supplies one of several values, chosen by the index given at construction.
 */
public final class MultiValueSupplier implements Function0 {
    public final int percentage;

    public MultiValueSupplier(int i) {
        this.percentage = i;
    }

    @Override
    public final Object invoke() {
        // Indices other than 0 to 4 fall to default and return Unit.INSTANCE, the same value as index 1.
        // Index 4 builds a new A0_2(0) on every invoke.
        switch (this.percentage) {
            case 0:
                return UrlType.createSerializer();
            case 1:
                return Unit.INSTANCE;
            case 2:
                {
                    int stable = ContinuousRepStateMachine.$stable;
                    return "Movement State = Moved Wrong Leg";
                }
            case 3:
                {
                    // getClass on v_2.d throws NullPointerException when d is null, before h is
                    // called.
                    v_2.d.getClass();
                    return v_2.h("UpdateLightUseCase");
                }
            case 4:
                return new A0_2(0);
            default:
                return Unit.INSTANCE;
        }
    }
}
