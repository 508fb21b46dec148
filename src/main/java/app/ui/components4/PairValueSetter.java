package app.ui.components4;

/**
 * Sets two states from two pairs, taking opposite sides of the two pairs for the same index.
 */
public final class PairValueSetter implements iK.p_2 {
    public final S0.t0_2 $minState$inlined;
    public final SJ.n_2 $range$delegate$inlined;
    public final S0.t0_2 $maxState$inlined;
    public final SJ.n_2 $scaledRange$delegate$inlined;

    public PairValueSetter(S0.t0_2 mutableState, SJ.n_2 pair, S0.t0_2 mutableState2, SJ.n_2 pair2) {
        this.$minState$inlined = mutableState;
        this.$range$delegate$inlined = pair;
        this.$maxState$inlined = mutableState2;
        this.$scaledRange$delegate$inlined = pair2;
    }

    public final void invoke(int n, S0.o composer, int n2) {
        // Record in the change flags whether the index argument changed.
        if ((n2 & 0x6) == 0) {
            n2 |= composer.e(n) ? 4 : 2;
        }
        // When composer.r returns false, composer.H() runs instead and neither state is touched.
        if (composer.r(n2 & 1, (n2 & 0x13) != 18)) {
            // Index 0 takes d from the first pair and a from the second. Every other index,
            // negatives included, swaps the sides. A null pair stores null.
            if (n == 0) {
                this.$minState$inlined.setValue(this.$range$delegate$inlined != null ? (Integer)this.$range$delegate$inlined.d : null);
                this.$maxState$inlined.setValue(this.$scaledRange$delegate$inlined != null ? (Integer)this.$scaledRange$delegate$inlined.a : null);
            } else {
                this.$minState$inlined.setValue(this.$range$delegate$inlined != null ? (Integer)this.$range$delegate$inlined.a : null);
                this.$maxState$inlined.setValue(this.$scaledRange$delegate$inlined != null ? (Integer)this.$scaledRange$delegate$inlined.d : null);
            }
        } else {
            composer.H();
        }
    }

    @Override
    public Object invoke(Object object, Object object2, Object object3) {
        this.invoke((Integer)object, (S0.o)object2, ((Number)object3).intValue());
        return SJ.F_2.a;
    }
}
