/*
 * Composable callback that draws the questionnaire's toggle section under the no-move title. It
 * feeds the section the toggle list, the low-quality flag from QuestionnaireData and the
 * reasons-valid flag from QuestionnaireValidation. One ItemChangeHandler is kept in the composer's
 * remembered slot and becomes the section's item callback. It is rebuilt whenever any captured
 * input changes, so it never acts on stale data.
 */
package app.workout.feedback;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import java.util.List;

import app.compose.widgets.SettingsTogglesKt;
import app.ui.sheet.BottomSheetState;
import function.Function1;
import questionnaire2.QuestionnaireData;
import questionnaire2.QuestionnaireValidation;

public final class ComposableListLambda implements Function2 {
    public final List items;
    public final QuestionnaireData model;
    public final QuestionnaireValidation header;
    public final BottomSheetState controller;
    public final Function1 onAction;
    public final Function1 onSelect;

    public ComposableListLambda(QuestionnaireData questionnaireData, QuestionnaireValidation questionnaireValidation, Function1 function1, Function1 function12, List list, BottomSheetState bottomSheetState) {
        this.items = list;
        this.model = questionnaireData;
        this.header = questionnaireValidation;
        this.controller = bottomSheetState;
        this.onAction = function1;
        this.onSelect = function12;
    }

    @Override // Function2
    public final Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        int $dirty = (Integer) p1;
        // Skips the body when the changed flags' low two bits equal 2 and the composer allows it.
        if ($composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            QuestionnaireData questionnaireData = this.model;
            boolean qualityIsLow = questionnaireData.qualityIsLow;
            QuestionnaireValidation questionnaireValidation = this.header;
            boolean z = questionnaireValidation.areLowQualityReasonsValid;
            BottomSheetState bottomSheetState = this.controller;
            boolean controllerChanged = $composer.changed(bottomSheetState);
            boolean onActionChanged = $composer.changedInstance(this.onAction);
            // Changes are combined with non-short-circuit OR, so every changed check runs each
            // time instead of stopping at the first true one. The two callbacks are compared with
            // changedInstance and the data with changed.
            boolean modelChanged = controllerChanged | onActionChanged | $composer.changed(questionnaireData);
            List items = this.items;
            boolean itemsChanged = modelChanged | $composer.changed(items);
            Function1 onSelect = this.onSelect;
            boolean invalidate = itemsChanged | $composer.changedInstance(onSelect) | $composer.changed(questionnaireValidation);
            Object value = $composer.rememberedValue();
            if (invalidate || value == Composer.ComposerEmpty.ComposerEmpty) {
                value = new ItemChangeHandler(questionnaireData, questionnaireValidation, this.onAction, onSelect, items, bottomSheetState);
                $composer.updateRememberedValue(value);
            }
            // The null first argument, the zero floats and long, and the two trailing ints are
            // passed as given. The remembered handler is cast to Function2 for the section.
            SettingsTogglesKt.TogglesSection(null, app.chipmobile.R.string.activity_feedback_questionnaire_no_move_title, items, qualityIsLow, z, 0.0f, 0.0f, 0L, (Function2) value, $composer, 0, 225);
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
