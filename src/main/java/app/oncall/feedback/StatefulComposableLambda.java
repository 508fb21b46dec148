package app.oncall.feedback;

import app.triage.model.Answer;
import app.triage.model.QuestionAnswer;

/**
 * Forwards the captured arguments to AnswerList in the order state, fraction, colors, shape,
 * enabled, label, onClick.
 */
public final class StatefulComposableLambda implements iK.o {
    public final h1.k_2 state;
    public final String label;
    public final QuestionAnswer colors;
    public final Answer shape;
    public final float fraction;
    public final boolean enabled;
    public final iK.k_2 onClick;

    public StatefulComposableLambda(h1.k_2 modifier2, float f, QuestionAnswer questionAnswer, Answer answer, boolean bl, String string, iK.k_2 function1, int n) {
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
        S0.o composer = (S0.o) object;
        ((Integer) object2).getClass();
        // The incoming Integer is only unboxed, which throws NullPointerException on null. The
        // flags passed on are fixed.
        int n = Bp.h_2.j(1);
        AnswerListKt.AnswerList(this.state, this.fraction, this.colors, this.shape, this.enabled, this.label, this.onClick, composer, n);
        return SJ.F_2.a;
    }
}
