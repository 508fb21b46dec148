package demographics;

import answer.CustomQuestionAnswerState;
import core.Unit;
import ui.common.PermissionEffects;
import function.Function1;
import function.Function2;
import runtime.Composer;

/**
 * Repeats DemographicsQuestions.complicationsQuestion with the captured enabled, state and
 * onChange. The flags passed on are always spreadBits(1).
 */
public final class GenderStepLambda implements Function2 {
    public final boolean enabled;
    public final CustomQuestionAnswerState state;
    public final Function1 onChange;

    public GenderStepLambda(boolean enabled, CustomQuestionAnswerState state, Function1 onChange, int changed) {
        this.enabled = enabled;
        this.state = state;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(final Object composer, final Object o) {
        ((Integer) o).intValue();
        final int spreadBits = PermissionEffects.spreadBits(1);
        DemographicsQuestions.complicationsQuestion(this.enabled, this.state, this.onChange, (Composer)composer, spreadBits);
        return Unit.INSTANCE;
    }
}
