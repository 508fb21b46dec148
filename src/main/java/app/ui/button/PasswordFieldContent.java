/*
 * Stores the arguments of a ButtonsKt.PrimaryButton call and replays it with the received composer
 * when Compose restarts this scope. The three trailing ints are the original masks: the first two
 * are rebuilt on every replay, and the third is forwarded as stored.
 */
package app.ui.button;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import styling.ShapedTextStyle;

import buttons.ButtonColors;


import kotlin.jvm.functions.Function0;




public final class PasswordFieldContent implements Function2 {
    public final Modifier modifier;
    public final float elevation;
    public final boolean enabled;
    public final ShapedTextStyle colors;
    public final String text;
    public final Integer maxLength;
    public final ButtonColors textStyle;
    public final long backgroundColor;
    public final boolean visible;
    public final Function0 onToggle;
    public final int flags;
    public final int flags2;
    public final int flags3;

    public PasswordFieldContent(final Modifier modifier, final float elevation, final boolean enabled, final ShapedTextStyle colors, final String text, final Integer maxLength, final ButtonColors textStyle, final long backgroundColor, final boolean visible, final Function0 onToggle, final int flags, final int flags2, final int flags3) {
        super();
        this.modifier = modifier;
        this.elevation = elevation;
        this.enabled = enabled;
        this.colors = colors;
        this.text = text;
        this.maxLength = maxLength;
        this.textStyle = textStyle;
        this.backgroundColor = backgroundColor;
        this.visible = visible;
        this.onToggle = onToggle;
        // flags, flags2 and flags3 are passed after the composer, in that order, as
        // PrimaryButton's mask arguments. They must stay in that order to match its signature.
        this.flags = flags;
        this.flags2 = flags2;
        this.flags3 = flags3;
    }

    @Override
    public final Object invoke(final Object composerObject, final Object changedObject) {
        final Composer composer = (Composer) composerObject;
        // Bit 0 of the first mask is set as the force flag, so 0x24 becomes 0x25 and PrimaryButton
        // recomposes instead of skipping. flags2 is updated without forcing, and invoke's second
        // argument is not read.
        final int n = RecomposeScopeImplKt.updateChangedFlags(flags | 0x1);
        final int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags2);
        ButtonsKt.PrimaryButton(modifier, elevation, enabled, colors, text, maxLength, textStyle, backgroundColor, visible, onToggle, composer, n, flags2, flags3);
        return Unit.INSTANCE;
    }
}
