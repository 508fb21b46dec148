package app.home.cards;

import app.ui.session2.CbtSessionComposables;
import app.walkthrough.OnboardingComposablesKt;

// kind selects which composable is restarted with the captured text.
public final class LabelRestart implements iK.o {
    public final int kind;
    public final String text;

    /**
     * Kind 0 shows showLabel, kind 1 titleText, and any other kind drawCaption. The middle int is
     * discarded.
     */
    public LabelRestart(String text, int unused, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        switch (this.kind) {
            case 0:
                S0.o composer = (S0.o) firstArg;
                ((Integer) secondArg).getClass();
                // secondArg must be a non-null Integer or the line above throws; its value never
                // reaches the call.
                int spreadFlags = Bp.h_2.j(1);
                ListScreenKt.showLabel(text, composer, spreadFlags);
                return SJ.F_2.a;
            case 1:
                S0.o composer1 = (S0.o) firstArg;
                ((Integer) secondArg).getClass();
                int spreadFlags1 = Bp.h_2.j(1);
                CbtSessionComposables.titleText(text, composer1, spreadFlags1);
                return SJ.F_2.a;
            default:
                S0.o composer2 = (S0.o) firstArg;
                ((Integer) secondArg).getClass();
                int spreadFlags2 = Bp.h_2.j(1);
                OnboardingComposablesKt.drawCaption(text, composer2, spreadFlags2);
                return SJ.F_2.a;
        }
    }
}
