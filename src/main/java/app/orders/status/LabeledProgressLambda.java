package app.orders.status;

/**
 * Re-invokes LabeledProgress. The flags always come from the constant 7, whatever the call site
 * passed.
 */
public final class LabeledProgressLambda implements iK.o {
    public final h1.k_2 modifier;
    public final float progress;
    public final String label;

    public LabeledProgressLambda(h1.k_2 modifier, float progress, String label, int i) {
        this.modifier = modifier;
        this.progress = progress;
        this.label = label;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        S0.o composer = (S0.o) obj;
        ((Integer) obj2).getClass();
        int updateChangedFlags = Bp.h_2.j(7);
        ProgressKt.LabeledProgress(this.modifier, this.progress, this.label, composer, updateChangedFlags);
        return SJ.F_2.a;
    }
}
