package player.controls;

import SJ.F_2;

import kotlin.jvm.functions.Function0;

import ui.common.PermissionEffects;

/**
 * Replays PlayerControlButtons.ActionButton with the stored title values. The stamp is always
 * spreadBits(1).
 */
public final class PlayerTitleContent implements iK.o {
    public final boolean showTitle;
    public final int maxLines;
    public final String title;
    public final Function0 onClick;

    public PlayerTitleContent(boolean showTitle, int maxLines, String title, Function0 onClick, int initialState) {
        this.showTitle = showTitle;
        this.maxLines = maxLines;
        this.title = title;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        S0.o stream = (S0.o) arg0;
        Integer raw = (Integer) arg1;
        raw.getClass();
        int bits = PermissionEffects.spreadBits(0x1);
        // Arguments follow the callee's order: showTitle, maxLines, title, then onClick.
        PlayerControlButtons.ActionButton(this.showTitle, this.maxLines, this.title, this.onClick, stream, bits);
        return F_2.a;
    }
}
