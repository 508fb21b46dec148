/*
 * A Function0 that, if visibleState holds false, first calls the FocusManager's y with false, and
 * then in every case tells the presenter that the sheet was dismissed.
 */
package app.chat.ui3;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissSheetAction implements Function0 {
    public final MonaLisaChatViewModel presenter;
    public final MutableState visibleState;
    public final FocusManager sheet;

    public DismissSheetAction(MutableState visibleState, FocusManager sheet, MonaLisaChatViewModel presenter) {
        this.visibleState = visibleState;
        this.sheet = sheet;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke() {
        // visibleState must hold a Boolean. A null or non-Boolean value throws before
        // onSheetDismissed is reached.
        if (!((Boolean) this.visibleState.getValue()).booleanValue()) {
            this.sheet.y(false);
        }
        // Runs after the optional y(false) call and is never skipped.
        this.presenter.onSheetDismissed();
        return Unit.INSTANCE;
    }
}
