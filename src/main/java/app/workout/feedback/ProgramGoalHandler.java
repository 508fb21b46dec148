/*
 * Handles a program-goal choice from a bottom sheet. It hides the sheet, sends a copy of
 * QuestionnaireData carrying the chosen Integer, then sends a copy of QuestionnaireValidation with
 * its flag set to false. The data update always goes out before the validation update.
 */
package app.workout.feedback;

import kotlin.Unit;
import app.ui.sheet.BottomSheetState;
import function.Function1;
import questionnaire2.QuestionnaireData;
import questionnaire2.QuestionnaireValidation;

public final class ProgramGoalHandler implements Function1 {
    public final BottomSheetState controller;
    public final Function1 onUpdate;
    public final QuestionnaireData model;
    public final Function1 onHeader;
    public final QuestionnaireValidation header;

    public ProgramGoalHandler(QuestionnaireData questionnaireData, QuestionnaireValidation questionnaireValidation, Function1 function1, Function1 function12, BottomSheetState bottomSheetState) {
        this.model = questionnaireData;
        this.header = questionnaireValidation;
        this.onUpdate = function1;
        this.onHeader = function12;
        this.controller = bottomSheetState;
    }

    @Override // function.Function1
    public final Object invoke(Object p0) {
        Integer it = (Integer) p0;
        // getClass throws on a null argument, so a null choice stops the handler before the sheet
        // is hidden or any update is sent.
        it.getClass();
        this.controller.setVisible(false);
        Function1 function1 = this.onUpdate;
        QuestionnaireData questionnaireData = this.model;
        function1.invoke(QuestionnaireData.copy$default(questionnaireData, it, null, 0, null, null, 2015));
        Function1 function12 = this.onHeader;
        QuestionnaireValidation questionnaireValidation = this.header;
        function12.invoke(QuestionnaireValidation.copy$default(questionnaireValidation, false, 30));
        return Unit.INSTANCE;
    }
}
