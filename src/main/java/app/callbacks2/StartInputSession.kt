/*
 * Starts a text input session for a field. If the field state reports focus, it starts input on
 * the platform service with the current value, the IME options, an edit callback and the
 * IME-action callback. It then records the new session object in the service, in the shared
 * reference and in the field state. It returns a new EmptyDisposable whether or not a session was
 * started.
 */
package app.callbacks2

import androidx.compose.ui.text.input.TextFieldValue


class StartInputSession(
    @JvmField val textFieldState: TextFieldState,
    @JvmField val textInputService: androidx.compose.ui.text.input.H_2,
    @JvmField val textFieldValue: TextFieldValue,
    @JvmField val imeOptions: androidx.compose.ui.text.input.o
) : Function1<S0.U_2, Any> {
    override fun invoke(p1: S0.U_2): Any {
        val textFieldState = this.textFieldState;
        // An unfocused field skips everything and gets only the disposable back.
        if (textFieldState.isFocused()) {
            val editProcessor = textFieldState.editProcessor;
            val onValueChange = textFieldState.onValueChange;
            val onImeAction = textFieldState.onImeAction;
            // filled in below once the session exists, read later by the edit callback
            val sessionRef = kotlin.jvm.internal.I_2<Any?>();
            val onEditCommand = EditCommandCallback(editProcessor, onValueChange, sessionRef, 0);
            val textInputService = this.textInputService;
            val platformInputService = textInputService.a;
            platformInputService.h(
                textFieldValue,
                imeOptions,
                onEditCommand,
                onImeAction
            );
            val inputConnection = androidx.compose.ui.text.input.O_2(textInputService, platformInputService);
            textInputService.b.set(inputConnection);
            // The reference is filled only after the start call returns, and the edit callback
            // reads the session from it.
            sessionRef.a = inputConnection;
            textFieldState.level = inputConnection;
        }
        return EmptyDisposable();
    }
}
