/*
 * Builds a key-event Modifier inside composition for a text field. An O0_2 instance and a
 * DeadKeyState are created once and kept in the Composer's remembered slots. An
 * EditOperationApplier is rebuilt on every call from the captured fields and those two helpers.
 * The SelectionKeyHandler that points at the applier's process method is recreated only when the
 * Composer reports the applier instance as changed or its slot is empty.
 */
package app.callbacks2;

import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;


public final class KeyEventHandlerComposable implements function.Function3 {
    public final TextFieldState state;
    public final androidx.compose.foundation.text.selection.C0_2 selectionRegistrar;
    public final TextFieldValue inputSession;
    public final boolean readOnly;
    public final boolean singleLine;
    public final androidx.compose.ui.text.input.y_2 keyboardOptions;
    public final UndoHistory focusManager;
    public final function.Function1 onValueChange;
    public final int changedFlags;

    public KeyEventHandlerComposable(TextFieldState state,
                                     androidx.compose.foundation.text.selection.C0_2 selectionRegistrar,
                                     TextFieldValue inputSession,
                                     boolean readOnly,
                                     boolean singleLine,
                                     androidx.compose.ui.text.input.y_2 keyboardOptions,
                                     UndoHistory focusManager,
                                     function.Function1 onValueChange,
                                     int changedFlags) {
        this.state = state;
        this.selectionRegistrar = selectionRegistrar;
        this.inputSession = inputSession;
        this.readOnly = readOnly;
        this.singleLine = singleLine;
        this.keyboardOptions = keyboardOptions;
        this.focusManager = focusManager;
        this.onValueChange = onValueChange;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifier = (Modifier) obj;
        Composer composer = (Composer) obj2;
        ((Integer) obj3).getClass();
        // Remembered reads are positional within this group, so the three rememberedValue calls
        // must keep their order and count on every recomposition.
        composer.startReplaceGroup(851809892);
        Object selectionHolder = composer.rememberedValue();
        Composer.Companion.EmptyMarker composerEmpty = Composer.Companion.EMPTY;
        // EMPTY marks a slot never written, so the helper is built on first composition only and
        // the same instance is reused afterwards.
        if (selectionHolder == composerEmpty) {
            selectionHolder = new androidx.compose.foundation.text.selection.O0_2();
            composer.updateRememberedValue(selectionHolder);
        }
        androidx.compose.foundation.text.selection.O0_2 selectionManager = (androidx.compose.foundation.text.selection.O0_2) selectionHolder;
        Object deadKeyHolder = composer.rememberedValue();
        if (deadKeyHolder == composerEmpty) {
            deadKeyHolder = new DeadKeyState();
            composer.updateRememberedValue(deadKeyHolder);
        }
        EditOperationApplier editOperationApplier = new EditOperationApplier(state, selectionRegistrar, inputSession, readOnly, singleLine, selectionManager, keyboardOptions, focusManager, (DeadKeyState) deadKeyHolder, onValueChange, changedFlags);
        boolean applierChanged = composer.changedInstance(editOperationApplier);
        Object keyHandler = composer.rememberedValue();
        // A stale handler would send keys to an applier holding old captured values, hence the
        // rebuild whenever changedInstance reports true.
        if (applierChanged || keyHandler == composerEmpty) {
            keyHandler = new SelectionKeyHandler(1, editOperationApplier, EditOperationApplier.class, "process", "process-ZmokQxo(Landroid/view/KeyEvent;)Z", 0, 0);
            composer.updateRememberedValue(keyHandler);
        }
        // The remembered handler is cast to Function1 so onKeyEvent receives it as the per-event
        // callback.
        Modifier result = keyinput.KeyInputModifier.onKeyEvent(Modifier.Companion.INSTANCE, (function.Function1) ((functionrefs.ActionCallback) keyHandler));
        composer.endReplaceGroup();
        return result;
    }
}
