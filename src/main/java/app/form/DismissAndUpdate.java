/*
 * Closes the bottom sheet and commits the selector wheel choice: it releases the sheet, marks the
 * selection as confirmed and copies the form item's options into the selected-options state. The
 * sheet is released before either state is written.
 */
package app.form;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import app.clinical.form.FormItem;
import kotlin.jvm.functions.Function0;
import selectorwheel.SelectorWheelOptionsValue;
import sheet.BottomSheetState;

public final class DismissAndUpdate implements Function0 {
    public final BottomSheetState sheetState;
    public final MutableState confirmedState;
    public final MutableState selectedOptionsState;
    public final FormItem.SelectorWheel selectorWheel;

    public DismissAndUpdate(BottomSheetState bottomSheetState, MutableState mutableState2, MutableState mutableState22, FormItem.SelectorWheel selectorWheel) {
        this.sheetState = bottomSheetState;
        this.confirmedState = mutableState2;
        this.selectedOptionsState = mutableState22;
        this.selectorWheel = selectorWheel;
    }

    @Override
    public final Object invoke() {
        this.sheetState.release(false);
        // Set to true on every call, so repeated calls leave it true.
        this.confirmedState.setValue(Boolean.TRUE);
        this.selectedOptionsState.setValue(((SelectorWheelOptionsValue) this.selectorWheel.options));
        return Unit.INSTANCE;
    }
}
