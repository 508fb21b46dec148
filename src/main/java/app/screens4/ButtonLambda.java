package app.screens4;

/**
 * Calls PhaseHeader again with the captured arguments; flagsArg must be a non-null Integer.
 */
public final class ButtonLambda implements iK.o {
    public final int changed;
    public final String title;
    public final h1.k_2 modifier;
    public final String text;
    public final h1.g_2.a_2 model;
    public final int index;

    public ButtonLambda(h1.k_2 modifier, String title, String text, h1.g_2.a_2 model, int changed, int index) {
        this.modifier = modifier;
        this.title = title;
        this.text = text;
        this.model = model;
        this.changed = changed;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        S0.o composer = (S0.o) composerArg;
        ((Integer) flagsArg).getClass();
        // Only changed gets its lowest bit set, for example 4 becomes 5. The index goes through
        // unchanged as the last argument.
        MilestoneViewsKt.PhaseHeader(this.modifier, this.title, this.text, this.model, composer, Bp.h_2.j(this.changed | 1), this.index);
        return SJ.F_2.a;
    }
}
