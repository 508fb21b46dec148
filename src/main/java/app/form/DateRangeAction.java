/*
 * Opens a date picker for a form question when invoked. It starts from the date of the current
 * answer if there is one, and sets futureOnly when the question's validation type is "future".
 * Handling of the picked date goes to a NextSteps callback built from onResult and the question.
 * The action returns Unit once the picker has been requested.
 */
package app.form;

import androidx.compose.ui.focus.FocusManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import android.content.Context;

import java.util.Date;

import kotlin.jvm.functions.Function0;

public final class DateRangeAction implements Function0 {
    /**
     * Its call on entry to invoke runs before the picker is shown.
     */
    public final FocusManager navigator;
    public final app.clinical.form.FormAnswer.DateAnswer range;
    public final app.clinical.form.Question filter;
    public final Context context;
    public final int mode;
    public final Function2 onResult;

    public DateRangeAction(FocusManager navigator, app.clinical.form.FormAnswer.DateAnswer range, app.clinical.form.Question filter, Context context, int mode, Function2 onResult) {
        this.navigator = navigator;
        this.range = range;
        this.filter = filter;
        this.context = context;
        this.mode = mode;
        this.onResult = onResult;
    }

    public Object invoke() {
        this.navigator.y(false);
        Date date;
        // Without a prior answer, showDatePicker receives a null date.
        if (this.range != null) {
            date = this.range.date;
        } else {
            date = null;
        }

        // Only future dates are allowed when the question asks for it
        boolean futureOnly = false;
        String validationType = this.filter.validationType;
        // The match is exact and case-sensitive, so a null validationType or any other value
        // leaves futureOnly false.
        if (validationType != null && validationType.equals("future")) {
            futureOnly = true;
        }

        // The picked-date callback captures onResult and the question, and the dismiss callback is
        // built with selector 1. This method calls neither of them.
        NextSteps onDatePicked = new NextSteps(0, onResult, filter);
        dialogs.DialogCallbacks dismissCallback = new dialogs.DialogCallbacks(1);

        // mode and context are passed through unchecked.
        dialogs.DatePickerDialogKt.showDatePicker(this.context, this.mode, futureOnly, date, onDatePicked, dismissCallback);
        return Unit.INSTANCE;
    }
}
