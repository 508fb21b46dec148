package app.wearable.ui;

import SJ.F_2;

import function.o;
import function.p_2;

import h1.k_2;

import com.talratix.guarda.domain.wearable.Device2;

import ui.common.PermissionEffects;

/**
 * Replays a DeviceIcon call with the captured modifier, device, content and change flags.
 */
public final class WearableDeviceLambda implements o {

    public final k_2 modifier;
    public final Device2 device;
    public final p_2 content;
    public final int flags;
    public final int changed;

    public WearableDeviceLambda(k_2 modifier, Device2 device, p_2 content, int flags, int changed) {
        this.modifier = modifier;
        this.device = device;
        this.content = content;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).getClass();
        S0.o composer = (S0.o) composerArg;
        // spreadBits always receives flags with bit 0 set; changed passes through as is.
        DeviceIconsKt.DeviceIcon(this.modifier, this.device, this.content, composer, PermissionEffects.spreadBits(this.flags | 1), this.changed);
        return F_2.a;
    }
}
