/*
 * Restarts an answer list: when called with a Composer, it passes its seven captured values to
 * AnswerListKt.AnswerList and returns Unit.INSTANCE, with the flags fixed at
 * updateChangedFlags(1).
 */
package app.oncall.feedback;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.triage.model.Answer;
import app.triage.model.QuestionAnswer;

public final class StatefulComposableLambda implements Function2 {
    public final Modifier state;
    public final String label;
    /**
     * colors holds the QuestionAnswer and shape the Answer; they are passed to AnswerList as the
     * third and fourth arguments.
     */
    public final QuestionAnswer colors;
    public final Answer shape;
    public final float fraction;
    public final boolean enabled;
    public final Function1 onClick;

    /**
     * The constructor takes its arguments in AnswerList's parameter order, with the float second
     * and the String sixth, so each value lands in the same position when forwarded.
     */
    public StatefulComposableLambda(Modifier modifier2, float f, QuestionAnswer questionAnswer, Answer answer, boolean bl, String string, Function1 function1, int n) {
        this.state = modifier2;
        this.fraction = f;
        this.colors = questionAnswer;
        this.shape = answer;
        this.enabled = bl;
        this.label = string;
        this.onClick = function1;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).getClass();
        int n = RecomposeScopeImplKt.updateChangedFlags(1);
        AnswerListKt.AnswerList(this.state, this.fraction, this.colors, this.shape, this.enabled, this.label, this.onClick, composer, n);
        return Unit.INSTANCE;
    }
}
