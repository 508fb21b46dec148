package app.ui.components4;

/**
 * Replays SwitchOptionKt.SwitchOption with the stored arguments.
 */
public final class FloatStringInvoker implements iK.o {
    public final int $$changed;
    public final int $$default;
    public final h1.k_2 $modifier;
    public final float $pos;
    public final String $secondaryText;
    public final String $suffix;
    public final float $trailingIconContentDescription;
    public final float $value$delegate;
    public final float $value$iv;
    public final boolean $valueOf;

    /**
     * Values reach SwitchOption in this order: modifier, three floats, the boolean, a string, a
     * float, a string, then the two ints.
     */
    public FloatStringInvoker(h1.k_2 modifier, float f, float f2, float f3, boolean bl, String string, float f4, String string2, int n, int n2) {
        this.$modifier = modifier;
        this.$value$iv = f;
        this.$value$delegate = f2;
        this.$pos = f3;
        this.$valueOf = bl;
        this.$suffix = string;
        this.$trailingIconContentDescription = f4;
        this.$secondaryText = string2;
        this.$$changed = n;
        this.$$default = n2;
    }

    public final void invoke(S0.o composer, int n) {
        // The incoming int is unused. $$changed gets bit 0 set, and $$default passes unchanged.
        n = Bp.h_2.j(this.$$changed | 1);
        SwitchOptionKt.SwitchOption(this.$modifier, this.$value$iv, this.$value$delegate, this.$pos, this.$valueOf, this.$suffix, this.$trailingIconContentDescription, this.$secondaryText, composer, n, this.$$default);
    }

    @Override
    public Object invoke(Object object, Object object2) {
        this.invoke((S0.o)object, ((Number)object2).intValue());
        return SJ.F_2.a;
    }
}
