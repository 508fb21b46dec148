package app.game.components;

import SJ.F_2;

import ui.common.PermissionEffects;

public final class ResetComposable implements iK.o {
    public final int flags;

    public ResetComposable(int changedFlags) {
        this.flags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        S0.o composer = (S0.o) p1;
        ((Integer) p2).getClass();
        // Bit 0 is forced on before spreading, so stored flags of 0 and 1 both give spreadBits(1).
        SessionRepository.ResetContent(composer, PermissionEffects.spreadBits(this.flags | 1));
        return F_2.a;
    }
}
