package player.controls;

import SJ.F_2;

import kotlin.jvm.functions.Function0;

import ui.common.PermissionEffects;

/**
 * Replays PlayerControlButtons.MuteToggle with keepScreenOn and onTap. The stamp comes from the
 * constant 1 and never depends on stored state.
 */
public final class PlayerSurfaceContent implements iK.o {
    public final boolean keepScreenOn;
    public final Function0 onTap;

    public PlayerSurfaceContent(int initialVideoIndex, Function0 onTap, boolean keepScreenOn) {
        this.keepScreenOn = keepScreenOn;
        this.onTap = onTap;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        S0.o stream = (S0.o) arg0;
        Integer raw = (Integer) arg1;
        raw.getClass();
        int bits = PermissionEffects.spreadBits(0x1);
        PlayerControlButtons.MuteToggle(this.keepScreenOn, this.onTap, stream, bits);
        return F_2.a;
    }
}
