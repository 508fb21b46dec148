/*
 * When invoked with a JobHandle, copies the four values captured at construction onto it, then
 * fills its text layout, layout coordinates and view configuration from the layout node held by
 * the ActivitiesDays object. It returns Unit, so it is used only for its effect on the handle.
 */
package app.textfield.semantics;

import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.Unit;
import app.callbacks2.TextFieldCallbackDispatcher;

import function.Function1;


public final class ComposeTextFieldAction implements Function1 {
    public final TextFieldValue inputState;
    public final ActivitiesDays layoutState;
    public final androidx.compose.ui.text.input.o textFieldState;
    public final TextFieldCallbackDispatcher textStyle;
    public final Function1 onValueChange;

    public ComposeTextFieldAction(TextFieldValue inputState, ActivitiesDays layoutState, androidx.compose.ui.text.input.o textFieldState, TextFieldCallbackDispatcher textStyle, Function1 onValueChange) {
        this.inputState = inputState;
        this.layoutState = layoutState;
        this.textFieldState = textFieldState;
        this.textStyle = textStyle;
        this.onValueChange = onValueChange;
    }

    @Override
    public final Object invoke(Object o1) {
        JobHandle handle = (JobHandle) o1;
        // The node is read once, so all three derived values come from the same node; when it is
        // null, all three are set to null rather than left as they were.
        PaddingModifiers.Node node = layoutState.layoutNode;
        handle.inputState = inputState;
        handle.textFieldState = textFieldState;
        handle.textStyle = textStyle;
        handle.onValueChange = onValueChange;
        handle.textLayout = node != null ? node.getTextLayoutResult() : null;
        handle.layoutCoordinates = node != null ? node.getLayoutCoordinates() : null;
        handle.viewConfiguration = node != null ? node.getViewConfiguration() : null;
        return Unit.INSTANCE;
    }
}
