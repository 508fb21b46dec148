package app.assessment.ui;

import app.onboarding7.Question;

import kotlin.jvm.functions.Function0;

/**
 * Re-invokes QuestionContent with the captured arguments.
 */
public final class QuestionScreenLambda implements iK.o {
    public final float $bottomPadding;
    public final h1.k_2 $modifier;
    public final iK.k_2 $onBack;
    public final Function0 $onSkip;
    public final iK.k_2 $onAnswer;
    public final iK.k_2 $onSubmit;
    public final Question $question;
    public final n0.H0_2 $scrollState;

    public QuestionScreenLambda(h1.k_2 modifier,
                                n0.H0_2 scrollState,
                                Question question,
                                float bottomPadding,
                                iK.k_2 onAnswer,
                                iK.k_2 onSubmit,
                                iK.k_2 onBack,
                                Function0 onSkip,
                                int $changed) {
        $modifier = modifier;
        $scrollState = scrollState;
        $question = question;
        $bottomPadding = bottomPadding;
        $onAnswer = onAnswer;
        $onSubmit = onSubmit;
        $onBack = onBack;
        $onSkip = onSkip;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();

        S0.o composer2 = (S0.o) composer;

        // The forwarded value is always derived from 1; the incoming int and the constructor's
        // $changed are not used.
        int updatedChanged = Bp.h_2.j(1);

        QuestionScreenKt.QuestionContent(
                $modifier,
                $scrollState,
                $question,
                $bottomPadding,
                $onAnswer,
                $onSubmit,
                $onBack,
                $onSkip,
                composer2,
                updatedChanged
        );

        return SJ.F_2.a;
    }
}
