/*
 * Lazily produces one of ten values chosen by an index fixed at construction. Indices 2, 3, 4 and
 * 6 all return Unit, index 5 calls createMutableState with false on every invoke, and index 7
 * returns a fixed status string after reading the state machine's flags. Indices 0 through 8 have
 * branches; any index outside that range gets the SocketFileType serializer.
 */
package app.chat.history;

import kotlin.Unit;
import healthconnect.StringSerializer;
import serialization.SerializerWrapper;


import com.talratix.guarda.chat.logic.domain.message.SocketFileType;

import app.chipper2.EventLogger;

import app.memberui.FenriTixDrawables;

import app.onboarding.util.OnboardingUtils;

import pt.pelranor.algorithmsvision.exercise.machine.ContinuousRepStateMachine;

import kotlin.jvm.functions.Function0;

public final class LazyStatusFactory implements Function0 {
    public final int $processingQueue;

    public LazyStatusFactory(int i) {
        this.$processingQueue = i;
    }

    @Override
    public final Object invoke() {
        switch (this.$processingQueue) {
            case 0:
                return new SerializerWrapper<>(StringSerializer.INSTANCE);
            case 1:
                return new FenriTixDrawables(0);
            case 2:
                return Unit.INSTANCE;
            case 3:
                return Unit.INSTANCE;
            case 4:
                return Unit.INSTANCE;
            case 5:
                return OnboardingUtils.createMutableState(Boolean.FALSE);
            case 6:
                return Unit.INSTANCE;
            case 7:
                {
                    // Touches the state machine class before the message is produced
                    int stateFlags = ContinuousRepStateMachine.STATE_FLAGS;
                    return "Movement State = Wrong";
                }
            case 8:
                EventLogger.DEFAULT.getClass();
                return EventLogger.create("UpdateAlroRaUseCase");
            // The default covers 9 and every other index, negatives included.
            default:
                return SocketFileType.createSerializer();
        }
    }
}
