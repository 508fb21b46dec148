package player.controls;

import SJ.F_2;

import kotlin.jvm.functions.Function0;

import ui.common.PermissionEffects;

public final class PlayerHintContent implements iK.o {
    public final int mode;
    public final Function0 onDismiss;

    public PlayerHintContent(int mode, int source, Function0 onDismiss) {
        this.mode = mode;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        S0.o stream = (S0.o) arg0;
        Integer raw = (Integer) arg1;
        raw.getClass();
        int bits = PermissionEffects.spreadBits(0x1);
        Function0 onTap = this.onDismiss;
        // ToolbarIconButton takes mode, then the stamp, then the composer, and the dismiss
        // callback last, which is not field order.
        PlayerControlButtons.ToolbarIconButton(this.mode, bits, stream, onTap);
        return F_2.a;
    }
}
