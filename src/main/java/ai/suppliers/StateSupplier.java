/*
 * Returns one preset value per integer kind from invoke, so one Function0 class covers several
 * lambdas, and because the kind is final an instance always gives the same branch. Kinds 3 and 8
 * return fixed strings, and kind 4 passes null to Al.a_2.o rather than a Boolean. Any kind outside
 * 0 to 9 takes the default, which builds a new M_2(0, 0) on each call.
 */
package ai.suppliers;

import kotlin.Unit;
import S0.A0_2;


import kotlin.jvm.functions.Function0;

import pt.pelranor.algorithmsvision.exercise.machine.StateMachineExecution;
import pt.pelranor.algorithmsvision.movementevents.EventData;
import pt.pelranor.algorithmsvision.movementevents.HeartBeatEvent;

import app.compose.lazy.M_2;

public final class StateSupplier implements Function0 {
    public final int kind;

    public StateSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return new A0_2(0);
            case 3:
                String tag = StateMachineExecution.TAG;
                return "Request start movement";
            case 4:
                return Al.a_2.o(null);
            case 5:
                HeartBeatEvent.Companion companion4 = HeartBeatEvent.Companion;
                // The result is the EventData companion's serializer, not one taken from
                // HeartBeatEvent.
                return EventData.Companion.serializer();
            case 6:
                return Unit.INSTANCE;
            case 7:
                return Unit.INSTANCE;
            case 8:
                return "onCorrectRepetition";
            case 9:
                return new wB.a_2();
            default:
                return new M_2(0, 0);
        }
    }
}
