package app.wearable.ui;

import SJ.F_2;

import function.o;

import t0.m_2;

import ui.common.PermissionEffects;

/**
 * Replays DeviceIconStatus with the captured state, timeout and flags; only changed gets bit 0 set
 * before spreadBits, and flags is passed unchanged.
 */
public final class TimedStateLambda implements o {

    public final m_2 state;
    public final long timeoutMillis;
    public final int flags;
    public final int changed;

    public TimedStateLambda(m_2 state, long timeout, int flags, int changed) {
        this.state = state;
        this.timeoutMillis = timeout;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).getClass();
        S0.o composer = (S0.o) composerArg;
        DeviceIconsKt.DeviceIconStatus(this.state, this.timeoutMillis, this.flags, composer, PermissionEffects.spreadBits(this.changed | 1));
        return F_2.a;
    }
}
