/*
 * Runs a dismiss step in one of two orders, chosen by the constructor used. One order works on a
 * FocusManager and the other on a ModalComponentState, and both call the navigate callback.
 */
package app.question.ui;

import androidx.compose.ui.focus.FocusManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import modal.ModalComponentState;

public final class DismissAction implements Function0 {
    public final Object $modalState;
    public final int $mode;
    public final Function0 $onNavigate;

    public DismissAction(FocusManager focusManager, Function0 function0) {
        $mode = 0;
        $modalState = focusManager;
        $onNavigate = function0;
    }

    public DismissAction(Function0 function0, ModalComponentState modalComponentState) {
        $mode = 1;
        $onNavigate = function0;
        $modalState = modalComponentState;
    }

    @Override
    public final Object invoke() {
        // Mode 1 navigates first and hides the modal afterward. Mode 0 calls y(false) on the
        // FocusManager before navigating.
        if ($mode != 0) {
            ModalComponentState modalComponentState = (ModalComponentState) $modalState;
            $onNavigate.invoke();
            modalComponentState.updateVisibility(false);
            return Unit.INSTANCE;
        }
        ((FocusManager) $modalState).y(false);
        $onNavigate.invoke();
        return Unit.INSTANCE;
    }
}
