/*
 * Hides a bottom sheet and then opens a date picker through DatePickerDialogKt. The picker is
 * seeded with the stored picker id and date and wired to the date-change and dismiss callbacks,
 * and all of these inputs are fixed at construction.
 */
package app.signup.eligibility;

import kotlin.Unit;
import android.content.Context;

import java.util.Date;

import kotlin.jvm.functions.Function0;
import function.Function1;

import sheet.BottomSheetState;
import app.callbacks2.LambdaDispatcher;
import dialogs.DatePickerDialogKt;

public final class DismissAndNavigateAction implements Function0 {
    public final BottomSheetState bottomSheetState;
    public final Context context;
    public final Date selectedDate;
    public final Function1 onDateChange;
    public final LambdaDispatcher onDismiss;
    public final int pickerId;

    public DismissAndNavigateAction(BottomSheetState bottomSheetState, Context context, int i, Date date, Function1 onDateChange, LambdaDispatcher lambdaDispatcher) {
        this.bottomSheetState = bottomSheetState;
        this.context = context;
        // The int parameter i is kept as pickerId and forwarded unchanged to the picker call.
        this.pickerId = i;
        this.selectedDate = date;
        this.onDateChange = onDateChange;
        this.onDismiss = lambdaDispatcher;
    }

    @Override
    public final Object invoke() {
        // Hiding comes first, so the sheet is already set invisible when the picker call starts.
        this.bottomSheetState.setVisible(false);
        DatePickerDialogKt.showDatePickerWithDefaults(this.context, this.pickerId, this.selectedDate, this.onDateChange, this.onDismiss, 4);
        return Unit.INSTANCE;
    }
}
