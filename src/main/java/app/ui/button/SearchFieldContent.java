/*
 * Stores the arguments of a ButtonsKt.PrimaryButtonWithDefaults call and re-issues it with the
 * received composer when Compose restarts the recompose scope. It keeps no changed or default
 * masks, because the mask is fixed in invoke.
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




public final class SearchFieldContent implements Function2 {
    public final Modifier modifier;
    public final float elevation;
    public final boolean enabled;
    public final ShapedTextStyle colors;
    public final String text;
    public final Integer maxLength;
    public final ButtonColors textStyle;
    public final long backgroundColor;
    public final boolean singleLine;
    public final Function0 onClick;

    public SearchFieldContent(final Modifier modifier, final float elevation, final boolean enabled, final ShapedTextStyle colors, final String text, final Integer maxLength, final ButtonColors textStyle, final long backgroundColor, final boolean singleLine, final Function0 onClick, final int n) {
        super();
        this.modifier = modifier;
        this.elevation = elevation;
        this.enabled = enabled;
        this.colors = colors;
        this.text = text;
        this.maxLength = maxLength;
        this.textStyle = textStyle;
        this.backgroundColor = backgroundColor;
        this.singleLine = singleLine;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(final Object composerObject, final Object changedObject) {
        final Composer composer = (Composer) composerObject;
        // The changed mask always comes from the constant 3073, which is 0xC01. Bit 0 is the force
        // flag, so the replay recomposes, and the other set bits come from that constant rather
        // than from invoke's second argument.
        ButtonsKt.PrimaryButtonWithDefaults(this.modifier, this.elevation, this.enabled, this.colors, this.text, this.maxLength, this.textStyle, this.backgroundColor, this.singleLine, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(3073));
        return Unit.INSTANCE;
    }
}
