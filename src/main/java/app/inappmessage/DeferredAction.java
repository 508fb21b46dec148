/*
 * Holds one target object and a caseId, and invoke casts the target to the type each case expects.
 * Some cases act and return Unit: tracking a missing permission and then running the reminder
 * sheet's secondary action, running a wrapped Function0, or setting a Boolean state to false. The
 * other cases return a value: a float from a state holder, true after starting a text drag, a
 * heart rate, an exercise message, a form page count, a formatted error message, or a state's
 * current value.
 */
package app.inappmessage;

import kotlin.Unit;
import app.workout.whiteboard.ClassWorkoutUiState;
import common.DispatchLambda;
import app.callbacks2.TextFieldState;
import app.form.state.FormState;
import messages.MessageFormatter;
import app.reminder.save.NewReminderUiState;
import app.reminder.save.NewReminderViewModel;
import runtime.MutableState;
import runtime.MutableStateHolder;
import state.ComposeState;
import textsemantics.TextFieldSemanticsState;

import com.talratix.sessionmanager.filetracker.KmpResultsRecorder;

import kotlin.jvm.functions.Function0;

import pt.pelranor.algorithmsvision.exercise.parameters.ExerciseDetails;
import pt.pelranor.algorithmsvision.exercise.parameters.ExerciseType;

public final class DeferredAction implements Function0 {
    /**
     * Picks the branch in invoke; any value above 9 reads the target as a ComposeState.
     */
    public final int caseId;
    public final Object target;

    public DeferredAction(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int caseId = this.caseId;
        Object target = this.target;
        switch(caseId) {
            case 0:
                {
                    NewReminderViewModel viewModel = (NewReminderViewModel) target;
                    // Tracking runs before the sheet action. The action is read from the current
                    // UI state at call time rather than captured, so it reflects the latest state.
                    NewReminderViewModel.trackNoPermission$default(viewModel, 1);
                    ((NewReminderUiState) viewModel.state.getValue()).secondaryBottomSheetAction.invoke();
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    ((Function0) target).invoke();
                    return Unit.INSTANCE;
                }
            case 2:
                // Whatever Number subtype the holder stores, the caller receives a boxed Float.
                return ((Number) ((MutableStateHolder) target).getValue()).floatValue();
            case 3:
                {
                    TextFieldSemanticsState semanticsState = (TextFieldSemanticsState) target;
                    DispatchLambda handler = semanticsState.textField.handler;
                    // The drag starts at the selection's current offset, and this case always
                    // returns true once it has started.
                    int offset = semanticsState.selection.offset;
                    ((TextFieldState) handler.captured).dragDetector.onDragStart(offset);
                    Unit result = Unit.INSTANCE;
                    return Boolean.TRUE;
                }
            case 4:
                ((MutableState) target).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 5:
                return ((ClassWorkoutUiState) target).heartRate;
            case 6:
                return ExerciseType.getMissingParametersMessage((ExerciseDetails) target);
            case 7:
                return ((FormState) target).pages.size();
            case 8:
                {
                    // Here the target must be an Exception, whereas case 9 accepts any Throwable;
                    // getMessage may be null and is passed to the formatter as is.
                    Throwable error = (Exception) target;
                    int stable = KmpResultsRecorder.$stable;
                    return MessageFormatter.format("Error deleting corrupt file: ", error.getMessage());
                }
            case 9:
                return MessageFormatter.format("Failed to write movement event to file: ", ((Throwable) target).getMessage());
            default:
                return ((ComposeState) target).getValue();
        }
    }
}
