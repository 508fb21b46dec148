package player.controls;

import SJ.F_2;

import ui.common.PermissionEffects;

public final class TimeRangeContent implements iK.o {
    public final long startMs;
    public final long endMs;

    public TimeRangeContent(int initialVideoIndex, long startMs, long endMs) {
        this.startMs = startMs;
        this.endMs = endMs;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        S0.o stream = (S0.o) arg0;
        Integer raw = (Integer) arg1;
        raw.getClass();
        int bits = PermissionEffects.spreadBits(0x1);
        // startMs and endMs are both long, so a swap compiles silently. Keep start before end in
        // the call.
        PlayerControlButtons.TimeLabel(this.startMs, this.endMs, stream, bits);
        return F_2.a;
    }
}
