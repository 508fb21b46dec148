/*
 * Handles an integer chosen in a questionnaire bottom sheet. It hides the sheet, stores the number
 * in a copy of QuestionnaireData and sends an updated QuestionnaireValidation. When loading is
 * false, values of 5 or more also clear the selection of every chip toggle and set the validation
 * flag to true. Other values keep the toggles and set the flag to false.
 */
package app.workout.feedback;

import kotlin.Unit;
import java.util.ArrayList;
import java.util.List;

import app.chip.QuestionnaireChipToggle;
import app.ui.sheet.BottomSheetState;
import app.utils.CollectionUtils;
import function.Function1;
import questionnaire2.QuestionnaireData;
import questionnaire2.QuestionnaireValidation;

public final class ListUpdateCallback implements Function1 {
    public final BottomSheetState controller;
    public final boolean loading;
    public final Function1 onUpdate;
    public final QuestionnaireData model;
    public final List entries;
    public final Function1 onDone;
    public final QuestionnaireValidation header;

    public ListUpdateCallback(QuestionnaireData questionnaireData, QuestionnaireValidation questionnaireValidation, Function1 function1, Function1 function12, List list, BottomSheetState bottomSheetState, boolean z) {
        this.model = questionnaireData;
        this.header = questionnaireValidation;
        this.onUpdate = function1;
        this.onDone = function12;
        this.entries = list;
        this.controller = bottomSheetState;
        this.loading = z;
    }

    @Override // function.Function1
    public final Object invoke(Object p0) {
        int it = (Integer) p0;
        this.controller.setVisible(false);
        Function1 function1 = this.onUpdate;
        QuestionnaireData questionnaireData = this.model;
        Function1 onDone = this.onDone;
        QuestionnaireValidation questionnaireValidation = this.header;
        // Example: 7 with loading false takes this branch, while 4, or 7 while loading, takes the
        // else branch.
        if (it >= 5 && !this.loading) {
            Iterable entries = this.entries;
            // The new list is presized from the entries, with 10 passed to sizeOrDefault as the
            // fallback.
            List list = new ArrayList(CollectionUtils.sizeOrDefault(entries, 10));
            for (QuestionnaireChipToggle entry : (Iterable<QuestionnaireChipToggle>) entries) {
                // The new list holds each entry's withSelected(false) result, in the same order as
                // the entries.
                list.add(entry.withSelected(false));
            }
            // The data update is sent before the validation update, so a listener on onDone runs
            // after onUpdate has received the new data.
            function1.invoke(QuestionnaireData.copy$default(questionnaireData, null, null, it, list, null, 1407));
            onDone.invoke(QuestionnaireValidation.copy$default(questionnaireValidation, true, 3));
        } else {
            function1.invoke(QuestionnaireData.copy$default(questionnaireData, null, null, it, null, null, 1919));
            onDone.invoke(QuestionnaireValidation.copy$default(questionnaireValidation, false, 27));
        }
        return Unit.INSTANCE;
    }
}
