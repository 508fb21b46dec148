package app.home.cards;

import app.ui.answer.CustomQuestionAnswerState;
import demographics.DemographicsQuestions;
import java.util.List;

// kind selects which composable is restarted with the captured arguments.
public final class SectionRestart implements iK.o {
    public final int kind;
    public final boolean flag;
    public final Object text;
    public final Object items;

    /**
     * The types must match kind: 0 needs a String and a List, any other kind a
     * CustomQuestionAnswerState and an iK.k_2 in items. The fourth int is discarded.
     */
    public SectionRestart(boolean flag, Object text, Object items, int ignored, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.text = text;
        this.items = items;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        switch (this.kind) {
            case 0:
                String text = (String) this.text;
                List items = (List) this.items;
                S0.o composer = (S0.o) firstArg;
                ((Integer) secondArg).getClass();
                // secondArg must be a non-null Integer or the line above throws; flags are always
                // Bp.h_2.j(1).
                int spreadFlags = Bp.h_2.j(1);
                ListScreenKt.showSection(flag, text, items, composer, spreadFlags);
                return SJ.F_2.a;
            default:
                CustomQuestionAnswerState text1 = (CustomQuestionAnswerState) this.text;
                iK.k_2 onAnswer = (iK.k_2) this.items;
                S0.o composer1 = (S0.o) firstArg;
                ((Integer) secondArg).getClass();
                int spreadFlags1 = Bp.h_2.j(1);
                DemographicsQuestions.restrictionsQuestion(flag, text1, onAnswer, composer1, spreadFlags1);
                return SJ.F_2.a;
        }
    }
}
