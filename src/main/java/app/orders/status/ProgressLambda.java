package app.orders.status;

/**
 * Re-invokes ProgressBar with the captured progress and modifier.
 */
public final class ProgressLambda implements iK.o {
    public final h1.k_2 modifier;
    public final float progress;
    public final int changed;

    public ProgressLambda(float progress, int changed, h1.k_2 modifier) {
        this.modifier = modifier;
        this.progress = progress;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        S0.o composer = (S0.o) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is ORed into changed, so 2 becomes 3. ProgressBar takes the flags before the
        // composer and the modifier last.
        int updateChangedFlags = Bp.h_2.j(this.changed | 1);
        ProgressKt.ProgressBar(this.progress, updateChangedFlags, composer, this.modifier);
        return SJ.F_2.a;
    }
}
