package demographics;

import answer.CustomQuestionAnswerState;
import core.Unit;
import ui.common.PermissionEffects;
import function.Function1;
import function.Function2;
import runtime.Composer;

/**
 * Repeats DemographicsQuestions.pregnancyQuestion with the captured text, state and onChange. The
 * flags passed on are always spreadBits(1).
 */
public final class TextStepLambda implements Function2 {
    public final String text;
    public final CustomQuestionAnswerState state;
    public final Function1 onChange;

    public TextStepLambda(String text, CustomQuestionAnswerState state, Function1 onChange, int changed) {
        this.text = text;
        this.state = state;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(final Object composer, final Object o) {
        ((Integer) o).intValue();
        final int spreadBits = PermissionEffects.spreadBits(1);
        DemographicsQuestions.pregnancyQuestion(this.text, this.state, this.onChange, (Composer)composer, spreadBits);
        return Unit.INSTANCE;
    }
}
