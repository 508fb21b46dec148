/*
 * Composable body that shows a ConfirmBottomSheet, or skips when the composer reports no change.
 * The title, message and button ids are fixed at construction, and onClick is the confirm action.
 */
package app.hub;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;


import app.animation2.BottomSheetsKt;

public final class ScreenTitleLambda implements Function2 {
    public ScreenTitleLambda(int titleId, int messageId, int buttonId, HubUiState uiState, Function0 onClick) {
        this.titleId = titleId;
        this.messageId = messageId;
        this.buttonId = buttonId;
        this.uiState = uiState;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer o3 = (Composer) o1;
        int n = (int) o2;
        if (o3.shouldExecute((n & 3) != 2, n & 1)) {
            String bottomSheetFormat = uiState.bottomSheetFormatArg;
            int i2 = 0;
            // bottomSheetFormatArg is read from uiState on each run rather than at construction.
            // Zero is passed as ConfirmBottomSheet's changed argument.
            BottomSheetsKt.ConfirmBottomSheet(titleId, messageId, buttonId, bottomSheetFormat, onClick, o3, i2);
            return Unit.INSTANCE;
        }
        o3.skipToGroupEnd();
        return Unit.INSTANCE;
    }

    public final int titleId;
    public final int messageId;
    public final int buttonId;
    public final HubUiState uiState;
    public final Function0 onClick;
}
