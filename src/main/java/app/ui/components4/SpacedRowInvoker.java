package app.ui.components4;

/**
 * Replays one WeightedRow call with the stored arguments.
 */
public final class SpacedRowInvoker implements iK.o {
    public final h1.k_2 $modifier;
    public final int $$changed;
    public final int $$default;
    public final long $delayMs;
    public final int $iconSize;
    public final float $spacing;
    public final float $strokeWidth;
    public final int $templateId;
    public final long $typewriterSpeed;

    /**
     * Parameters are passed on in exactly this order. A reorder here must match WeightedRow.
     */
    public SpacedRowInvoker(h1.k_2 modifier, float f, int n, int n2, float f2, long l, long l2, int n3, int n4) {
        this.$modifier = modifier;
        this.$strokeWidth = f;
        this.$templateId = n;
        this.$iconSize = n2;
        this.$spacing = f2;
        this.$delayMs = l;
        this.$typewriterSpeed = l2;
        this.$$changed = n3;
        this.$$default = n4;
    }

    /**
     * The incoming int is unused. Only $$changed, with bit 0 set, is converted; $$default passes
     * unchanged.
     */
    public final void invoke(S0.o composer, int n) {
        n = Bp.h_2.j(this.$$changed | 1);
        WeightedRowKt.WeightedRow(this.$modifier, this.$strokeWidth, this.$templateId, this.$iconSize, this.$spacing, this.$delayMs, this.$typewriterSpeed, composer, n, this.$$default);
    }

    @Override
    public Object invoke(Object object, Object object2) {
        this.invoke((S0.o)object, ((Number)object2).intValue());
        return SJ.F_2.a;
    }
}
