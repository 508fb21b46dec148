package feedback;

import SJ.F_2;

import ui.common.PermissionEffects;

import function.o;

import kotlin.jvm.functions.Function0;

/**
 * Same fields as ToggleSheetOffBlock, but invoke calls SecondaryActionButtons rather than
 * ActionButtons.
 */
public final class ToggleSheetOnBlock implements o {
    public final boolean enabled;
    public final Function0 onOn;
    public final Function0 onOff;
    public final int changed;

    public ToggleSheetOnBlock(final int changed, final Function0 onOn, final Function0 onOff, final boolean enabled) {
        this.enabled = enabled;
        this.onOn = onOn;
        this.onOff = onOff;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final S0.o composer = (S0.o)composerArg;
        ((Number)changedArg).intValue();
        // The changed bits come first, with bit 0 set, ahead of composer and the callbacks.
        DialogButtonsKt.SecondaryActionButtons(PermissionEffects.spreadBits(this.changed | 0x1), composer, this.onOn, this.onOff, this.enabled);
        return F_2.a;
    }
}
