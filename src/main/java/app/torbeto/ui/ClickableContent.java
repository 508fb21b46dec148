package app.torbeto.ui;

import ui.common.PermissionEffects;

import kotlin.jvm.functions.Function0;

/**
 * Replays drawAnimatedBox with the captured enabled flag, click callback and content.
 */
public final class ClickableContent implements iK.o {

    // Lambda capture variables
    public final boolean enabled;
    public final Function0 onClick;
    public final a1.i_2 content;


    public ClickableContent(boolean enabled, Function0 onClick, a1.i_2 content, int flags) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        S0.o composer = (S0.o) p1;
        ((Integer) p2).intValue();

        // The changed value is always derived from 385. The constructor flags value is not stored.
        int forcedChanged = PermissionEffects.spreadBits(385);
        IntroMessagesLayout.drawAnimatedBox(this.enabled, this.onClick, this.content, composer, forcedChanged);

        return SJ.F_2.a;
    }
}
