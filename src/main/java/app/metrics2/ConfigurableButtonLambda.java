package app.metrics2;

import kotlin.jvm.functions.Function0;
import ui.common.PermissionEffects;

/**
 * Forwards nine captured values to MoodImpactCardKt.showMoodTipCard. flags2 is passed as an
 * ordinary argument, flags only through spreadBits, and extraFlags unchanged after it.
 */
public final class ConfigurableButtonLambda implements iK.o {
    public final h1.k_2 modifier;
    public final a2.f_2 contentDescription;
    public final boolean enabled;
    public final int flags2;
    public final String text;
    public final boolean selected;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final a1.i_2 interactionSource;
    public final int flags;
    public final int extraFlags;

    public ConfigurableButtonLambda(h1.k_2 modifier, a2.f_2 contentDescription, boolean enabled, int flags2, String text, boolean selected, Function0 onClick, Function0 onLongClick, a1.i_2 interactionSource, int flags, int extraFlags) {
        this.modifier = modifier;
        this.contentDescription = contentDescription;
        this.enabled = enabled;
        this.flags2 = flags2;
        this.text = text;
        this.selected = selected;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.interactionSource = interactionSource;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        S0.o composer = (S0.o) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is always set. For example, flags 2 becomes 3 and flags 3 stays 3. extraFlags is
        // not OR-ed.
        int spreadBits = PermissionEffects.spreadBits(this.flags | 1);
        MoodImpactCardKt.showMoodTipCard(this.modifier, this.contentDescription, this.enabled, this.flags2, this.text, this.selected, this.onClick, this.onLongClick, this.interactionSource, composer, spreadBits, this.extraFlags);
        return SJ.F_2.a;
    }
}
