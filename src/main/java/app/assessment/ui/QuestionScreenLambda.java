/*
 * Restarts QuestionScreenKt.QuestionContent with the captured modifier, scroll state, question,
 * bottom padding and four callbacks. invoke only casts the incoming changed mask and builds its
 * own flags. Each call re-reads the final fields, so a restart always draws with the values
 * captured at construction.
 */
package app.assessment.ui;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.onboarding7.Question;

import kotlin.jvm.functions.Function0;

public final class QuestionScreenLambda implements Function2 {
    public final float $bottomPadding;
    public final Modifier $modifier;
    public final Function1 $onBack;
    public final Function0 $onSkip;
    public final Function1 $onAnswer;
    public final Function1 $onSubmit;
    public final Question $question;
    public final ScrollState $scrollState;

    public QuestionScreenLambda(Modifier modifier,
                                ScrollState scrollState,
                                Question question,
                                float bottomPadding,
                                Function1 onAnswer,
                                Function1 onSubmit,
                                Function1 onBack,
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

        Composer composer2 = (Composer) composer;

        // Flags are built from the constant 1 alone, so every restart through this lambda passes
        // the same fixed mask.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(1);

        // Callbacks go in the order onAnswer, onSubmit, onBack (a Function1), then onSkip (a
        // Function0).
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

        return Unit.INSTANCE;
    }
}
