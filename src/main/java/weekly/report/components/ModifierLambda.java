package weekly.report.components;

public final class ModifierLambda implements iK.o {
    public final String $emoji;
    public final float $horizontalPadding;
    public final float $size;
    public final int $$changed;
    public final S0.q0_2 $intrinsicChildren;
    public final float $maxIntrinsicWidth;

    public ModifierLambda(final float f, final S0.q0_2 children, final float f2, final float f3, final String str, final int i) {
        this.$size = f;
        this.$intrinsicChildren = children;
        this.$maxIntrinsicWidth = f2;
        this.$horizontalPadding = f3;
        this.$emoji = str;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A null or non-Number obj2 throws here.
        S0.o composer = (S0.o) obj;
        ((Number) obj2).intValue();
        // The floats go in as size, intrinsic width, then horizontal padding, matching the
        // constructor's f, f2, f3. Reordering them compiles silently.
        SyteNixBadgesKt.BadgeIcon(this.$size, this.$intrinsicChildren, this.$maxIntrinsicWidth, this.$horizontalPadding, this.$emoji, composer, Bp.h_2.j(this.$$changed | 1));
        return SJ.F_2.a;
    }
}
