package app.screens4;

/**
 * Calls SectionTitle again with the captured arguments; flagsArg must be a non-null Integer.
 */
public final class CounterLambda implements iK.o {
    public final h1.k_2 modifier;
    public final String title;
    public final long startValue;
    public final long endValue;
    public final long duration;
    public final boolean enabled;

    public final int changed;

    public CounterLambda(h1.k_2 modifier, String title, long startValue, long endValue, long duration, boolean enabled, int changed) {
        this.modifier = modifier;
        this.title = title;
        this.startValue = startValue;
        this.endValue = endValue;
        this.duration = duration;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        S0.o composer = (S0.o) composerArg;
        ((Integer) flagsArg).getClass();
        // Three long arguments come in a row here, so a swapped order still compiles. The lowest
        // bit of changed is set, for example 0 becomes 1.
        MilestoneViewsKt.SectionTitle(this.modifier, this.title, this.startValue, this.endValue, this.duration, this.enabled, composer, Bp.h_2.j(this.changed | 1));
        return SJ.F_2.a;
    }
}
