/*
 * Captures every value argument of a ColoredIconTextButton.drawColoredIconTextButton call,
 * including its three changed masks, so Compose can re-run it when the recompose scope restarts.
 * invoke rebuilds the first two masks and keeps the third as stored. The composer it passes is the
 * first argument it receives.
 */
package app.ui.button;


import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import styling.ShapedTextStyle;

import buttons.ButtonColors;



import kotlin.jvm.functions.Function0;




public final class OutlinedFieldContent implements Function2 {
    public final Modifier modifier;
    public final Integer count;
    public final long background;
    public final String text;
    public final int lines;
    public final float elevation;
    public final ShapedTextStyle textStyle;
    public final ButtonColors colors;
    public final long borderColor;
    public final boolean enabled;
    public final boolean singleLine;
    public final InteractionSource shape;
    public final Function0 onClick;
    /**
     * flags is a plain argument of the drawn button and is placed before the composer. changed,
     * changed2 and changed3 are the masks that follow the composer, in that order.
     */
    public final int flags;
    public final int changed;
    public final int changed2;
    public final int changed3;

    public OutlinedFieldContent(final Modifier modifier, final Integer count, final long background, final String text, final int lines, final float elevation, final ShapedTextStyle textStyle, final ButtonColors colors, final long borderColor, final boolean enabled, final boolean singleLine, final InteractionSource shape, final Function0 onClick, final int flags, final int changed, final int changed2, final int changed3) {
        super();
        this.modifier = modifier;
        this.count = count;
        this.background = background;
        this.text = text;
        this.lines = lines;
        this.elevation = elevation;
        this.textStyle = textStyle;
        this.colors = colors;
        this.borderColor = borderColor;
        this.enabled = enabled;
        this.singleLine = singleLine;
        this.shape = shape;
        this.onClick = onClick;
        this.flags = flags;
        this.changed = changed;
        this.changed2 = changed2;
        this.changed3 = changed3;
    }

    @Override
    public final Object invoke(final Object composerObject, final Object changedObject) {
        final Composer composer = (Composer) composerObject;
        // The first mask gets bit 0, the force flag, so the replay recomposes. For example, a
        // stored 0x10 becomes 0x11 before updateChangedFlags processes it.
        final int n = RecomposeScopeImplKt.updateChangedFlags(changed | 0x1);
        // changed2 is updated without ORing in 0x1, and changed3 is passed as stored. invoke's own
        // second argument is not read.
        final int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changed2);
        ColoredIconTextButton.drawColoredIconTextButton(modifier, count, background, text, lines, elevation, textStyle, colors, borderColor, enabled, singleLine, shape, onClick, flags, composer, n, changed2, changed3);
        return Unit.INSTANCE;
    }
}
