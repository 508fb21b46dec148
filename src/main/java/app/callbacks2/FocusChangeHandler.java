/*
 * Reacts to focus changes of a text field. A callback whose focus matches what state already
 * records is ignored; otherwise the new focus is stored and the input session is opened or closed.
 * On gaining focus with handle info available, it launches a coroutine in scope that runs a
 * PaddingModifiers block. On losing focus, it passes null to selectionRegistrar.g.
 */
package app.callbacks2;

import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.Unit;


public final class FocusChangeHandler implements function.Function1 {
    public final TextFieldState state;
    public final boolean enabled;
    public final boolean readOnly;
    public final androidx.compose.ui.text.input.H_2 imeAction;
    public final TextFieldValue inputSession;
    public final androidx.compose.ui.text.input.o visualTransformation;
    public final androidx.compose.ui.text.input.y_2 textLayoutState;
    public final androidx.compose.foundation.text.selection.C0_2 selectionRegistrar;
    public final coroutines.CoroutineScope scope;
    public final bringintoview.BringIntoViewRequester selectionState;

    public FocusChangeHandler(TextFieldState state,
                              boolean enabled,
                              boolean readOnly,
                              androidx.compose.ui.text.input.H_2 imeAction,
                              TextFieldValue inputSession,
                              androidx.compose.ui.text.input.o visualTransformation,
                              androidx.compose.ui.text.input.y_2 textLayoutState,
                              androidx.compose.foundation.text.selection.C0_2 selectionRegistrar,
                              coroutines.CoroutineScope scope,
                              bringintoview.BringIntoViewRequester selectionState) {
        this.state = state;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.imeAction = imeAction;
        this.inputSession = inputSession;
        this.visualTransformation = visualTransformation;
        this.textLayoutState = textLayoutState;
        this.selectionRegistrar = selectionRegistrar;
        this.scope = scope;
        this.selectionState = selectionState;
    }

    @Override
    public final Object invoke(Object obj) {
        focus.FocusState focusState = (focus.FocusState) obj;
        TextFieldState state = this.state;
        // Repeated notifications with unchanged focus return here, so a session is not restarted
        // and no second coroutine is launched for the same focus gain.
        if (state.isFocused() == focusState.isFocused()) {
            return Unit.INSTANCE;
        }
        boolean isFocused = focusState.isFocused();
        // The focus value is written before the session check below, which reads it back through
        // state.isFocused().
        state.focused.setValue(isFocused);
        // A session starts only for a focused, enabled, editable field, and losing focus, being
        // disabled or being read-only each end it instead.
        if (state.isFocused() && enabled && !readOnly) {
            CoreTextFields.startInputSession(imeAction, state, inputSession, visualTransformation, textLayoutState);
        } else {
            CoreTextFields.endInputSession(state);
        }
        if (focusState.isFocused()) {
            SelectionLayoutMapper handleInfo = state.getHandleInfo();
            // When handle info is null, focus is still recorded and the session handled, but no
            // coroutine is launched.
            if (handleInfo != null) {
                PaddingModifiers coroutineBlock = new PaddingModifiers(selectionState, inputSession, state, handleInfo, textLayoutState, null);
                coroutines.CoroutineLauncher.launch(scope, null, null, coroutineBlock, 3);
            }
        }
        if (!focusState.isFocused()) {
            selectionRegistrar.g(null);
        }
        return Unit.INSTANCE;
    }
}
