/*
 * Cancellation callback that holds one C0_2 reference. Its onCancel method reaches the state
 * through that object's d field and updates both selection ends.
 */
package app.textfield.semantics;

import androidx.compose.ui.text.TextRange;
import app.callbacks2.TextFieldState;

import android.os.CancellationSignal;

import androidx.compose.foundation.text.selection.C0_2;


/**
 * On cancellation, sets both selection ends of the controller's state to TextRange.b.
 */
public final class SelectionCancelListener implements CancellationSignal.OnCancelListener {
    public final C0_2 selectionController;

    public SelectionCancelListener(C0_2 selectionController) {
        this.selectionController = selectionController;
    }

    @Override
    public final void onCancel() {
        C0_2 selectionController = this.selectionController;
        // With a null reference, cancellation does nothing.
        if (selectionController != null) {
            TextFieldState textFieldState = selectionController.d;
            if (textFieldState != null) {
                textFieldState.setSelectionEnd(TextRange.b);
            }
            // The d field is read again rather than reused, and each read is null-checked
            // separately; the end is set before the start.
            TextFieldState textFieldState1 = selectionController.d;
            if (textFieldState1 != null) {
                textFieldState1.setSelectionStart(TextRange.b);
            }
        }
    }
}
