/*
 * Reacts to a drag position for a text field selection handle. It first handles focus: an
 * unfocused field releases the handle holder, and a focused field that disallows dragging notifies
 * its view-configuration listener if one is set. Then, only for the start handle of a focused
 * field, it does one of two things. If the field is not in selection mode, it moves a collapsed
 * cursor to the dragged position. Otherwise it passes the offset on to the selection controller.
 */
package app.callbacks2;

import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.Unit;
import androidx.compose.foundation.text.HandleState;
import androidx.compose.foundation.text.selection.C0_2;
import androidx.compose.ui.text.input.y_2;

import academy.intro.AcademyIntroHelpers;
import app.interop.ViewConfigurationListener;
import function.Function1;
import geometry.Offset;
import handles.HandleStateHolder;

public final class HandleDragListener implements Function1 {
    public final boolean $allowDrag;
    public final boolean $isStartHandle;
    public final y_2 $offsetMapping;
    public final C0_2 $selectionController;
    public final HandleStateHolder $this_TextFieldSelectionHandle;
    public final TextFieldState $this_TextFieldSelectionHandleManager;

    public HandleDragListener(TextFieldState textFieldState, HandleStateHolder handleStateHolder, boolean z, boolean z2, C0_2 selectionContainer, y_2 inputState) {
        this.$this_TextFieldSelectionHandleManager = textFieldState;
        this.$this_TextFieldSelectionHandle = handleStateHolder;
        this.$allowDrag = z;
        this.$isStartHandle = z2;
        this.$selectionController = selectionContainer;
        this.$offsetMapping = inputState;
    }

    @Override // function.Function1
    public final Object invoke(Object obj) {
        Offset offset = (Offset) obj;
        TextFieldState textFieldState = this.$this_TextFieldSelectionHandleManager;
        if (!textFieldState.isFocused()) {
            // After a release the block below is skipped too, because it checks focus again.
            HandleStateHolder.release(this.$this_TextFieldSelectionHandle);
        } else if (!this.$allowDrag) {
            ViewConfigurationListener viewConfigurationListener = textFieldState.viewConfiguration;
            if (viewConfigurationListener != null) {
                viewConfigurationListener.onChanged();
            }
        }
        // Focus is read a second time here instead of being reused, so the state left by the calls
        // above decides whether the handle moves.
        if (textFieldState.isFocused() && this.$isStartHandle) {
            if (textFieldState.getHandleState() != HandleState.Selection) {
                SelectionLayoutMapper handleInfo = textFieldState.getHandleInfo();
                if (handleInfo != null) {
                    // The layout position is turned into a text offset and then run through the
                    // offset mapping. A null handle info skips the move completely.
                    int iMapOffset = this.$offsetMapping.a(handleInfo.getOffsetForPosition(offset.packedValue, true));
                    // A collapsed range puts a caret with nothing selected; for example, a mapped
                    // offset of 4 gives the range 4 to 4. The new value is sent through
                    // onValueChange.
                    textFieldState.onValueChange.invoke(TextFieldValue.a((TextFieldValue) textFieldState.editProcessor.context, null, AcademyIntroHelpers.TextRange(iMapOffset, iMapOffset), 5));
                    if (textFieldState.delegate.textState.text.length() > 0) {
                        // The handle switches to cursor mode only when the field has text. An
                        // empty field keeps its current handle state.
                        textFieldState.handleState.setValue(HandleState.Cursor);
                    }
                }
            } else {
                // In selection mode the raw offset goes to the controller without going through
                // the offset mapping.
                this.$selectionController.g(offset);
            }
        }
        return Unit.INSTANCE;
    }
}
