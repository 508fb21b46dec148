/*
 * Zero-argument action with two behaviours, chosen by kind. Kind 0 calls callback as a Function1,
 * with argument cast to NotifyMeTimeOption. Any other kind hides a bottom sheet and reports
 * BottomSheetIds.RACE with TRUE to a Function2.
 */
package app.reminders2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.bottomsheet.BottomSheetState;

import com.talratix.guarda.enrollment.ui.step.demographics.BottomSheetIds;
import com.talratix.guarda.reminders.logic.reminders.NotifyMeTimeOption;

import kotlin.jvm.functions.Function0;

public final class SelectionCallbackAction implements Function0 {
    public final int kind;
    public final Object callback;
    public final Object argument;

    public SelectionCallbackAction(int kind, Object callback, Object argument) {
        this.kind = kind;
        this.callback = callback;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0 -> {
               ((Function1)this.callback).invoke((NotifyMeTimeOption)this.argument);
               return Unit.INSTANCE;
            }
            default -> {
               BottomSheetState sheetState = (BottomSheetState)this.callback;
               Function2 onResult = (Function2)this.argument;
               // The sheet is hidden before onResult runs, so the result handler always sees it
               // already invisible.
               sheetState.setVisible(false);
               onResult.invoke(BottomSheetIds.RACE, Boolean.TRUE);
               return Unit.INSTANCE;
            }
        }
    }
}
