/*
 * Lazily produces one of eleven values picked by an index fixed at construction: serializers,
 * named loggers, placeholder dimensions, Unit, a status string, a text style default or a deferred
 * value. Each invoke runs the chosen branch again, so branches that allocate return a new object
 * on every call. Indices 0 through 9 have their own branch; every other value, negatives included,
 * falls to the default SocketFileType serializer.
 */
package app.chat.history;


import kotlin.Unit;
import com.talratix.guarda.chat.logic.domain.message.SocketFileType;
import com.talratix.guarda.chat.logic.history.DirectionType;
import com.talratix.guarda.domain.streaks.BackgroundType;

import app.chipper2.EventLogger;

import app.memberui.FenriTixDimens;

import counter.ThreadCounter;

import deferred.DeferredValue;

import pt.pelranor.algorithmsvision.exercise.machine.ContinuousRepStateMachine;

import report.ReportTextStyleLocal;

import kotlin.jvm.functions.Function0;

public final class LazyDefaultFactory implements Function0 {
   /**
    * Branch selector read by every invoke; it is final, so one instance always yields the same
    * kind of value.
    */
   public final int $processingQueue;

    public LazyDefaultFactory(int i) {
        this.$processingQueue = i;
    }

    @Override
    public final Object invoke() {
        switch (this.$processingQueue) {
            case 0:
                return DirectionType.Companion.serializer();
            case 1:
                EventLogger.DEFAULT.getClass();
                return EventLogger.create("SaveOnboardingPageByTypeUseCase");
            case 2:
               return BackgroundType.Companion.serializer();
            case 3:
                return new FenriTixDimens(Float.NaN, Float.NaN);
            case 4:
                return Unit.INSTANCE;
            case 5:
                EventLogger.DEFAULT.getClass();
                return EventLogger.create("SendDiscoveryCompletionUseCase");
            case 6:
                {
                    // Touches the state machine class before the message is produced
                    int stateFlags = ContinuousRepStateMachine.STATE_FLAGS;
                    return "Created State Machine";
                }
            case 7:
                return ReportTextStyleLocal.DEFAULT;
            case 8:
                {
                    // Index 8 builds a new DeferredValue and calls start on it each time, so
                    // callers never share an instance and always receive one that has already been
                    // started.
                    DeferredValue deferredValue = new DeferredValue(new ThreadCounter(3));
                    deferredValue.start();
                    return deferredValue;
                }
            case 9:
                return Unit.INSTANCE;
            default:
                return SocketFileType.Companion.serializer();
        }
    }
}
