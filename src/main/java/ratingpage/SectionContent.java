package ratingpage;

import app.questionnaire2.QuestionnaireUiState;
import ui.common.PermissionEffects;

import kotlin.jvm.functions.Function0;

import SJ.F_2;

/**
 * Composable body that forwards the questionnaire state and four callbacks to
 * RateYourExperienceContent. The mode constructor argument is not stored.
 */
public final class SectionContent implements iK.o {
    public final QuestionnaireUiState state;
    public final iK.k_2 onSelect;
    public final iK.k_2 onToggle;
    public final Function0 onFirstAction;
    public final Function0 onSecondAction;

    public SectionContent(QuestionnaireUiState state, iK.k_2 onSelect, iK.k_2 onToggle, Function0 onFirstAction, Function0 onSecondAction, int mode) {
        this.state = state;
        this.onSelect = onSelect;
        this.onToggle = onToggle;
        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).getClass();
        int mask = PermissionEffects.spreadBits(1);
        RateYourExperiencePageKt.RateYourExperienceContent(state, onSelect, onToggle, onFirstAction, onSecondAction, (S0.o) p1, mask);
        return F_2.a;
    }
}
