package app.ui.button;

import modifier.Modifier2;

import kotlin.jvm.functions.Function0;

import function.Function2;

import results.Unit;

import runtime.Composer;

import ui.common.PermissionEffects;

/**
 * Replays UnderlinedTextButtonKt.UnderlinedTextButton with count and maxCount; nothing here checks
 * that count stays within maxCount.
 */
public final class BadgeContent implements Function2 {
    public final Modifier2 modifier;
    public final int count;
    public final int maxCount;
    public final Function0 onClick;
    public final int flags;

    public BadgeContent(final Modifier2 modifier, final int count, final int maxCount, final Function0 onClick, final int flags) {
        super();
        this.modifier = modifier;
        this.count = count;
        this.maxCount = maxCount;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object composerObject, final Object changedObject) {
        final Composer composer = (Composer) composerObject;
        // flags gets bit 0x1 before spreadBits, so 0x6 becomes 0x7; changedObject is ignored.
        final int spreadBits = PermissionEffects.spreadBits(flags | 0x1);
        UnderlinedTextButtonKt.UnderlinedTextButton(this.modifier, this.count, this.maxCount, this.onClick, composer, spreadBits);
        return Unit.INSTANCE;
    }
}
