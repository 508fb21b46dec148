package player.controls;

import SJ.F_2;

import modifier.Modifier2;

import kotlin.jvm.functions.Function0;

import ui.common.PermissionEffects;

public final class PlayerProgressContent implements iK.o {
    public final Modifier2 state;
    public final Function0 onSeek;
    public final long durationMs;
    public final int flagsA;
    public final int flagsB;

    public PlayerProgressContent(Modifier2 state, Function0 onSeek, long durationMs, int flagsA, int flagsB) {
        this.state = state;
        this.onSeek = onSeek;
        this.durationMs = durationMs;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        S0.o composer = (S0.o) arg0;
        ((Integer) arg1).getClass();
        // The lowest bit of flagsA is forced on before spreading. flagsB goes to the callee raw,
        // unlike the classes that spread both.
        int i = 1 | this.flagsA;
        int stamp = PermissionEffects.spreadBits(i);
        PlayerControlButtons.PlaybackProgressIndicator(this.state, this.onSeek, this.durationMs, composer, stamp, this.flagsB);
        return F_2.a;
    }
}
