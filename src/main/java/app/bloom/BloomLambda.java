/*
 * Packs four zero-argument bodies into one Function0, chosen by kind and fed by two stored objects
 * that each branch casts. Kind 0 finishes the activity when the navController's j() returns false.
 * Kind 1 returns a log string containing an end-of-movement event serialized through the adapter's
 * stateFlow. Kind 2 hands the trainer to a callback, and any other kind builds and returns a new
 * m0_2. Only kinds 0 and 2 return Unit.
 */
package app.bloom;

import kotlin.Unit;
import GL.m_2;


import com.talratix.guarda.bloom.ui.BloomActivity;

import app.ui.state2.i_2;

import i5.J_2;

import function.k_2;

import kotlin.jvm.functions.Function0;

import pt.pelranor.algorithmsvision.exercise.machine.StateMachineListenerAdapter;
import pt.pelranor.algorithmsvision.movementevents.EndOfMovementEvent;

import trainer2.PersonalTrainer;

import x0.m0_2;

public final class BloomLambda implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public BloomLambda(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i) {
            case 0:
                J_2 navController = (J_2) obj2;
                BloomActivity bloomActivity = (BloomActivity) obj;
                int i2 = BloomActivity.$stable;
                // A true result leaves the activity running; only false calls finish.
                if (!navController.j()) {
                    bloomActivity.finish();
                    break;
                }
                break;
            case 1:
                StateMachineListenerAdapter adapter = (StateMachineListenerAdapter) obj2;
                EndOfMovementEvent endOfMovementEvent = (EndOfMovementEvent) obj;
                LL.a_2 json = adapter.stateFlow;
                // The event is encoded with its companion serializer. This branch returns a String
                // rather than Unit, so callers cannot assume a Unit result.
                return "handleEndOfMovementEvent: " + json.a((m_2) EndOfMovementEvent.Companion.serializer(), endOfMovementEvent);
            case 2:
                ((k_2) obj2).invoke((PersonalTrainer) obj);
                break;
            default:
                return new m0_2((i_2) obj2, TJ.x_2.a, (e1.e_2) obj);
        }
        return Unit.INSTANCE;
    }
}
