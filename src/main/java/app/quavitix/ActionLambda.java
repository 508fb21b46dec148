package app.quavitix;


import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Unit;
import app.text.MessageFormatter;

import app.pincode.insertpin.InsertPinCodeUiState;
import app.pincode.insertpin.InsertPinCodeViewModel;


import com.talratix.dispatcher.fallbackaudiomanager.FallbackAudioManager;

import kotlin.jvm.functions.Function0;

import pt.pelranor.algorithmsvision.exercise.machine.StateMachineExecution;

/**
 * Function0 whose kind picks the action, and source must match that case's cast. Kinds 2 and 5
 * return log text, kind 4 and the default return state values, and the rest return Unit.INSTANCE.
 */
public final class ActionLambda implements Function0 {

    public final int kind;
    public final Object source;

    public ActionLambda(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((QuaviTixViewModel) this.source).streakState.c(true);
                return Unit.INSTANCE;
            case 1:
                ((MutableState) this.source).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                return MessageFormatter.format("Stopping visual cue for constraint: ", ((StateMachineExecution) this.source).activeConstraint);
            case 3:
                ((Function0) this.source).invoke();
                return Unit.INSTANCE;
            case 4:
                return (InsertPinCodeUiState) ((InsertPinCodeViewModel) this.source).state.getValue();
            case 5:
                return "starting FallbackAudioManager with execution type " + ((FallbackAudioManager.ExecutionType) this.source);
            default:
                // The default kind unwraps a Boolean from State. getClass() throws
                // NullPointerException if the stored value is null.
                Boolean value = (Boolean) ((State) this.source).getValue();
                value.getClass();
                return value;
        }
    }
}
