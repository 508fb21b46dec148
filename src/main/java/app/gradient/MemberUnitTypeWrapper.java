package app.gradient;

import h1.k_2;

import com.talratix.guarda.domain.member.MemberUnitType;

import SJ.F_2;

/**
 * Repeats one MemberGlowBackgroundOrDefault call. Unlike MemberGlowBackgroundWrapper, it also
 * carries a $$default value.
 */
public final class MemberUnitTypeWrapper implements iK.o {
    public final int $$changed;
    public final int $$default;
    public final long $any3DToolColor;
    public final MemberUnitType $memberUnitType;
    public final k_2 $modifier;

    public MemberUnitTypeWrapper(k_2 modifier, long any3DToolColor, MemberUnitType memberUnitType, int changed, int defaults) {
        this.$modifier = modifier;
        this.$any3DToolColor = any3DToolColor;
        this.$memberUnitType = memberUnitType;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        S0.o composer = (S0.o) composerArg;
        ((Number) changedArg).intValue();
        // Arguments keep constructor order. $$changed gets its lowest bit set before Bp.h_2.j, and
        // $$default is passed unchanged.
        MemberIconKt.MemberGlowBackgroundOrDefault(this.$modifier, this.$any3DToolColor, this.$memberUnitType, composer, Bp.h_2.j(this.$$changed | 1), this.$$default);
        return F_2.a;
    }
}
