package app.home.cards;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.ui.answer.CustomQuestionAnswerState;
import demographics.DemographicsQuestions;
import java.util.List;

// kind selects which composable is restarted with the captured arguments.
public final class SectionRestart implements Function2 {
    public final int kind;
    public final boolean flag;
    public final Object text;
    public final Object items;

    /**
     * The types must match kind: 0 needs a String and a List, any other kind a
     * CustomQuestionAnswerState and an Function1 in items. The fourth int is discarded.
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
                Composer composer = (Composer) firstArg;
                ((Integer) secondArg).getClass();
                // secondArg must be a non-null Integer or the line above throws; flags are always
                // RecomposeScopeImplKt.updateChangedFlags(1).
                int spreadFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                ListScreenKt.showSection(flag, text, items, composer, spreadFlags);
                return Unit.INSTANCE;
            default:
                CustomQuestionAnswerState text1 = (CustomQuestionAnswerState) this.text;
                Function1 onAnswer = (Function1) this.items;
                Composer composer1 = (Composer) firstArg;
                ((Integer) secondArg).getClass();
                int spreadFlags1 = RecomposeScopeImplKt.updateChangedFlags(1);
                DemographicsQuestions.restrictionsQuestion(flag, text1, onAnswer, composer1, spreadFlags1);
                return Unit.INSTANCE;
        }
    }
}
