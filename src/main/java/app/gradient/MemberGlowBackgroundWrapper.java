package app.gradient;

import h1.k_2;

import com.talratix.guarda.domain.member.MemberUnitType;

import SJ.F_2;

/**
 * Repeats one MemberGlowBackground call. There is no default-flags field, so only $$changed is
 * forwarded.
 */
public final class MemberGlowBackgroundWrapper implements iK.o {
    public final int $$changed;
    public final long $any3DToolColor;
    public final MemberUnitType $memberUnitType;
    public final k_2 $modifier;

    public MemberGlowBackgroundWrapper(k_2 modifier, long any3DToolColor, MemberUnitType memberUnitType, int changed) {
        this.$modifier = modifier;
        this.$any3DToolColor = any3DToolColor;
        this.$memberUnitType = memberUnitType;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        S0.o composer = (S0.o) composerArg;
        ((Number) changedArg).intValue();
        // The lowest bit of $$changed is set before Bp.h_2.j. Its other bits are kept.
        MemberIconKt.MemberGlowBackground(this.$modifier, this.$any3DToolColor, this.$memberUnitType, composer, Bp.h_2.j(this.$$changed | 1));
        return F_2.a;
    }
}
