package streaks.ui;

import h1.Modifier2;

import SJ.F_2;

import ui.common.PermissionEffects;

import com.talratix.guarda.streaks.logic.domain.StreaksActivationType;

import function.o;

/**
 * Holds the arguments for one StreaksComposablesKt.StreakActivationIcon call, including the
 * caller's changed bits.
 */
public final class ActivationBlock implements o {
    public final Modifier2 modifier;
    public final StreaksActivationType type;
    public final int changed;

    public ActivationBlock(final Modifier2 modifier, final StreaksActivationType type, final int changed) {
        this.modifier = modifier;
        this.type = type;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final S0.o composer = (S0.o)composerArg;
        ((Number)changedArg).intValue();
        // Bit 0 is set on the stored changed value. For example, 0 becomes 1.
        StreaksComposablesKt.StreakActivationIcon(this.modifier, this.type, composer, PermissionEffects.spreadBits(this.changed | 0x1));
        return F_2.a;
    }
}
