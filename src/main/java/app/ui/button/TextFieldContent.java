/*
 * Captures every value argument of an OutlinedTextButton.drawOutlinedTextButton call, including an
 * optional character limit, a trailing icon content lambda and three masks, so Compose can replay
 * the call when the recompose scope restarts. invoke passes its first argument as the composer and
 * ignores its second.
 */
package app.ui.button;


import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import styling.ShapedTextStyle;

import buttons.ButtonColors;


import kotlin.jvm.functions.Function0;




public final class TextFieldContent implements Function2 {
    public final Modifier modifier;
    public final float width;
    public final boolean enabled;
    public final String text;
    public final int lines;
    public final ShapedTextStyle textStyle;
    public final ButtonColors colors;
    public final long background;
    public final boolean showBorder;
    public final boolean singleLine;
    public final float elevation;
    public final Function0 onClick;
    public final int shapeFlags;
    public final Integer maxChars;
    /**
     * trailingIcon is another Function2 content lambda, stored and forwarded as it is. invoke
     * never calls it directly.
     */
    public final Function2 trailingIcon;
    /**
     * changed, changed2 and changed3 are the masks placed after the composer, and their order must
     * match drawOutlinedTextButton's parameters.
     */
    public final int changed;
    public final int changed2;
    public final int changed3;

    public TextFieldContent(final Modifier modifier, final float width, final boolean enabled, final String text, final int lines, final ShapedTextStyle textStyle, final ButtonColors colors, final long background, final boolean showBorder, final boolean singleLine, final float elevation, final Function0 onClick, final int shapeFlags, final Integer maxChars, final Function2 trailingIcon, final int changed, final int changed2, final int changed3) {
        super();
        this.modifier = modifier;
        this.width = width;
        this.enabled = enabled;
        this.text = text;
        this.lines = lines;
        this.textStyle = textStyle;
        this.colors = colors;
        this.background = background;
        this.showBorder = showBorder;
        this.singleLine = singleLine;
        this.elevation = elevation;
        this.onClick = onClick;
        this.shapeFlags = shapeFlags;
        this.maxChars = maxChars;
        this.trailingIcon = trailingIcon;
        this.changed = changed;
        this.changed2 = changed2;
        this.changed3 = changed3;
    }

    @Override
    public final Object invoke(final Object composerObject, final Object changedObject) {
        final Composer composer = (Composer) composerObject;
        // The first mask gets the force bit 0, so a stored 0x92 becomes 0x93 and the field
        // recomposes instead of skipping.
        final int n = RecomposeScopeImplKt.updateChangedFlags(changed | 0x1);
        // changed2 is also run through updateChangedFlags, but without forcing, while changed3
        // goes through unchanged.
        final int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changed2);
        OutlinedTextButton.drawOutlinedTextButton(this.modifier, this.width, this.enabled, this.text, this.lines, this.textStyle, this.colors, this.background, this.showBorder, this.singleLine, this.elevation, this.onClick, this.shapeFlags, this.maxChars, this.trailingIcon, composer, n, changed2, this.changed3);
        return Unit.INSTANCE;
    }
}
