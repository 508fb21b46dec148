package app.ui.components4;

/**
 * Replays SectionLayouts.WeightedPanelRow with two modifiers, a composable lambda, two callbacks,
 * two booleans, four floats and padding.
 */
public final class FloatRangeInvoker implements iK.o {
    public final int $$changed;
    public final int $$default;
    public final h1.k_2 $backgroundColor;
    public final h1.k_2 $config;
    public final t0.u0_2 $isMuted;
    public final float $maxHeightDp;
    public final float $maxWidthDp;
    public final float $minWidthDp;
    public final boolean $playerResources;
    public final float $selectorMarginBottom;
    public final iK.k_2 $selectorTransitionDuration;
    public final boolean $showWheel;
    public final iK.p_2 $text;
    public final a1.i_2 $wheelHint;

    /**
     * The first modifier lands in $backgroundColor and the second in $config. WeightedPanelRow
     * receives them in that order.
     */
    public FloatRangeInvoker(h1.k_2 modifier, h1.k_2 modifier2, a1.i_2 composableLambda, iK.p_2 function3, boolean bl, float f, float f2, t0.u0_2 padding, boolean bl2, float f3, float f4, iK.k_2 function1, int n, int n2) {
        this.$backgroundColor = modifier;
        this.$config = modifier2;
        this.$wheelHint = composableLambda;
        this.$text = function3;
        this.$playerResources = bl;
        this.$minWidthDp = f;
        this.$maxWidthDp = f2;
        this.$isMuted = padding;
        this.$showWheel = bl2;
        this.$maxHeightDp = f3;
        this.$selectorMarginBottom = f4;
        this.$selectorTransitionDuration = function1;
        this.$$changed = n;
        this.$$default = n2;
    }

    public final void invoke(S0.o composer, int n) {
        // The incoming int is unused. Both stored ints are converted, and bit 0 is set only on
        // $$changed.
        n = Bp.h_2.j(this.$$changed | 1);
        int n2 = Bp.h_2.j(this.$$default);
        SectionLayouts.WeightedPanelRow(
            this.$backgroundColor, this.$config, this.$wheelHint, this.$text, this.$playerResources, this.$minWidthDp, this.$maxWidthDp, this.$isMuted, this.$showWheel, this.$maxHeightDp,
            this.$selectorMarginBottom, this.$selectorTransitionDuration, composer, n, n2
        );
    }

    @Override
    public Object invoke(Object object, Object object2) {
        this.invoke((S0.o)object, ((Number)object2).intValue());
        return SJ.F_2.a;
    }
}
