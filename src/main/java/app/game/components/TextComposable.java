package app.game.components;

import SJ.F_2;

import ui.common.PermissionEffects;

public final class TextComposable implements iK.o {
    public final h1.k_2 style;
    public final String text;
    public final int maxLines;
    public final float lineHeight;
    public final boolean enabled;
    public final long duration;

    /**
     * duration is a long, so it keeps its full 64-bit range on the way to cardWithTitle.
     */
    public TextComposable(h1.k_2 style, String text, int maxLines,
                          float lineHeight, boolean enabled, long duration, int unused) {
        this.style = style;
        this.text = text;
        this.maxLines = maxLines;
        this.lineHeight = lineHeight;
        this.enabled = enabled;
        this.duration = duration;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        S0.o composer = (S0.o) p1;
        ((Integer) p2).getClass();
        // Arguments reach cardWithTitle in constructor order. The flag word is the fixed 24577 on
        // every call.
        CardWithTitleKt.cardWithTitle(style, text, maxLines, lineHeight, enabled, duration, composer,
                PermissionEffects.spreadBits(24577));
        return F_2.a;
    }
}
