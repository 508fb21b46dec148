/*
 * Returns a value chosen by kind on each invoke, mixing fixed Strings, serializers, singletons and
 * new objects behind one Function0 type. Kinds 3, 5 and 7 return fixed Strings. Kind 2 and the
 * default return serializers from CallType.Companion and ExecutionSide. Kind 8 returns
 * Camera2CaptureSession.box(false), and kind 9 returns TypographyDefaults.INSTANCE.
 */
package session.factories;

import kotlin.Unit;
import app.typography.TypographyDefaults;

import S0.A0_2;


import com.talratix.guarda.cv.session.logic.model.ExecutionSide;
import com.talratix.guarda.dashboard.home.logic.sections.CallType;

import kotlin.jvm.functions.Function0;

import pt.pelranor.algorithmsvision.exercise.execution.Execution;
import pt.pelranor.algorithmsvision.exercise.machine.StateMachineExecution;

import app.ui.graphics.Camera2CaptureSession;

public final class StartLogSupplier implements Function0 {
    public final int kind;

    /**
     * kind is not range-checked; any value outside 0 to 9, such as 10 or -1, returns
     * ExecutionSide.createSerializer().
     */
    public StartLogSupplier(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds 0, 1 and 6 return the same Unit.INSTANCE. Kind 4 builds a new A0_2 on every call.
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return CallType.Companion.serializer();
            case 3:
                // Neither Execution.LOG_LEVEL here nor StateMachineExecution.TAG in kind 5 changes
                // the String that is returned.
                int logLevel = Execution.LOG_LEVEL;
                return "startExecution";
            case 4:
                return new A0_2(0);
            case 5:
                String tag = StateMachineExecution.TAG;
                return "start machine";
            case 6:
                return Unit.INSTANCE;
            case 7:
                return "onCorrectSubRepetition";
            case 8:
                return Camera2CaptureSession.box(false);
            case 9:
                return TypographyDefaults.INSTANCE;
            default:
                return ExecutionSide.createSerializer();
        }
    }
}
