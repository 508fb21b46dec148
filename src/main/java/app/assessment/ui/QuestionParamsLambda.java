/*
 * Restarts QuestionScreenKt.QuestionInput with the captured question and its four callbacks. The
 * changed argument given to invoke is only cast and dropped. The flags come from the captured
 * $$changed instead, with bit 0 forced, passed through updateChangedFlags.
 */
package app.assessment.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.onboarding7.Question;

import kotlin.jvm.functions.Function0;

public final class QuestionParamsLambda implements Function2 {
    public final Question $question;
    /**
     * The caller's change mask, kept so that a restart reuses it rather than the mask passed to
     * invoke.
     */
    public final int $$changed;
    public final Function0 $onBack;
    public final Function1 $onAnswer;
    public final Function1 $onSubmit;
    public final Function1 $onSkip;

    public QuestionParamsLambda(
            Question question,
            Function1 onAnswer,
            Function1 onSubmit,
            Function1 onSkip,
            Function0 onBack,
            int $changed) {
        $question = question;
        $onAnswer = onAnswer;
        $onSubmit = onSubmit;
        $onSkip = onSkip;
        $onBack = onBack;
        $$changed = $changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();

        Composer composer2 = (Composer) composer;

        // Bit 0 is always set. For example, $$changed 6 becomes 7 before RecomposeScopeImplKt.updateChangedFlags.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);

        QuestionScreenKt.QuestionInput(
                $question,
                $onAnswer,
                $onSubmit,
                $onSkip,
                $onBack,
                composer2,
                updatedChanged
        );

        return Unit.INSTANCE;
    }
}
