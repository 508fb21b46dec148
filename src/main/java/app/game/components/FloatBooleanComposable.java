package app.game.components;

import SJ.F_2;

import ui.common.PermissionEffects;

public final class FloatBooleanComposable implements iK.o {
    public final float percent;
    public final boolean enabled;

    public FloatBooleanComposable(float percent, int flags, boolean enabled) {
        this.percent = percent;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        S0.o composer = (S0.o) p1;
        ((Integer) p2).getClass();
        // percent and enabled go to PercentIndicator with the fixed flag word 7 on every call.
        SessionRepository.PercentIndicator(this.percent, this.enabled, composer, PermissionEffects.spreadBits(7));
        return F_2.a;
    }
}
