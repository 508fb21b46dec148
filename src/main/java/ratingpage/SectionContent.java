/*
 * Composable lambda that forwards the questionnaire UI state and its four callbacks unchanged to
 * RateYourExperienceContent. The selection and toggle handlers are passed before the two action
 * callbacks.
 */
package ratingpage;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.questionnaire2.QuestionnaireUiState;

import kotlin.jvm.functions.Function0;


public final class SectionContent implements Function2 {
    public final QuestionnaireUiState state;
    public final Function1 onSelect;
    public final Function1 onToggle;
    public final Function0 onFirstAction;
    public final Function0 onSecondAction;

    public SectionContent(QuestionnaireUiState state, Function1 onSelect, Function1 onToggle, Function0 onFirstAction, Function0 onSecondAction, int mode) {
        this.state = state;
        this.onSelect = onSelect;
        this.onToggle = onToggle;
        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).getClass();
        // The incoming changed flags are only null-checked, and the mask handed to the child is
        // always derived from the constant 1. This lambda itself never calls skipToGroupEnd.
        int mask = RecomposeScopeImplKt.updateChangedFlags(1);
        RateYourExperiencePageKt.RateYourExperienceContent(state, onSelect, onToggle, onFirstAction, onSecondAction, (Composer) p1, mask);
        return Unit.INSTANCE;
    }
}
