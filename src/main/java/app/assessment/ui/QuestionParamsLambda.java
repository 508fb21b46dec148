package app.assessment.ui;

import app.onboarding7.Question;

import kotlin.jvm.functions.Function0;

/**
 * Re-invokes QuestionInput with the captured arguments.
 */
public final class QuestionParamsLambda implements iK.o {
    public final Question $question;
    public final int $$changed;
    public final Function0 $onBack;
    public final iK.k_2 $onAnswer;
    public final iK.k_2 $onSubmit;
    public final iK.k_2 $onSkip;

    public QuestionParamsLambda(
            Question question,
            iK.k_2 onAnswer,
            iK.k_2 onSubmit,
            iK.k_2 onSkip,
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

        S0.o composer2 = (S0.o) composer;

        // Bit 0 is always set. For example, $$changed 6 becomes 7 before Bp.h_2.j.
        int updatedChanged = Bp.h_2.j($$changed | 1);

        QuestionScreenKt.QuestionInput(
                $question,
                $onAnswer,
                $onSubmit,
                $onSkip,
                $onBack,
                composer2,
                updatedChanged
        );

        return SJ.F_2.a;
    }
}
