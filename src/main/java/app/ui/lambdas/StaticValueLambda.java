/*
 * Returns a fixed value picked by kind and stores no target, so every instance of a kind yields an
 * equivalent result. The possible values are Unit, a constant message, a serializer, a route
 * wrapper or TabParameter data.
 */
package app.ui.lambdas;

import kotlin.Unit;
import KL.o0_2;


import app.navigation17.OtherWelsaRoRoute;

import com.talratix.guarda.domain.inappmessage.TabParameter;

import com.talratix.sessionmanager.visualization.AnimationAnchor;

import java.lang.annotation.Annotation;

import pt.pelranor.algorithmsvision.exercise.machine.RepsPerTimeStateMachine;

import kotlin.jvm.functions.Function0;

public final class StaticValueLambda implements Function0 {
    public final int kind;

    public StaticValueLambda(int n) {
        this.kind = n;
    }

    @Override
    public final Object invoke() {
        // Kind 0 returns Unit.INSTANCE, 1 a fixed message, 2 a serializer, 3 the preview route wrapper,
        // and 4 or more the TabParameter values.
        switch (this.kind) {
            default: {
                // Any kind not listed, negative ones included, passes TabParameter's qualified
                // name and a fresh array of all its values to Eu.v_2.g.
                return Eu.v_2.g("com.talratix.guarda.domain.inappmessage.TabParameter", TabParameter.values());
            }
            case 0: {
                return Unit.INSTANCE;
            }
            case 1: {
                int n = RepsPerTimeStateMachine.unusedIndex;
                return "Starting timer";
            }
            case 2: {
                // A new serializer is requested on each invocation; nothing is cached here.
                return AnimationAnchor.createSerializer();
            }
            case 3: 
        }
        // A new o0_2 is built on every call from the route's qualified name, the OtherWelsaRoRoute
        // singleton and an empty annotation array.
        return new o0_2<>("com.talratix.guarda.bloom.navigation.OtherSessionScreens.OtherWelsaRoRoute", OtherWelsaRoRoute.INSTANCE, new Annotation[0]);
    }
}
