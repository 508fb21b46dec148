package app.wearable.ui;

import SJ.F_2;

import function.o;

import t0.m_2;

import ui.common.PermissionEffects;

/**
 * Replays DeviceStatusIcon with the captured theme; changed gets bit 0 set before spreadBits, so 4
 * becomes 5.
 */
public final class ThemedStateLambda implements o {

    public final m_2 theme;
    public final int changed;

    public ThemedStateLambda(m_2 theme, int changed) {
        this.theme = theme;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        S0.o composer = (S0.o) composerArg;
        DeviceIconsKt.DeviceStatusIcon(this.theme, composer, PermissionEffects.spreadBits(this.changed | 1));
        return F_2.a;
    }
}
