/*
 * Stores the arguments of StoryPlayerControls.PlayerControls and calls it again with the Composer
 * given to invoke, passing the twelve stored values in the same order they were captured.
 */
package app.ui.components4;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class ColoredBoxComposable implements Function2 {
    /**
     * The six colors are packed long values passed by position as color1 through color6, so
     * swapping two constructor arguments swaps them in the call with no compile error.
     */
    public final long color6;
    public final boolean enabled;
    public final ComposableLambda content;
    public final long color1;
    public final long color2;
    public final Modifier modifier;
    public final long color3;
    public final float elevation;
    public final long color4;
    public final long color5;
    public final float cornerRadius;
    /**
     * Flags from the first call, and the only stored value that invoke adjusts: OR-ing in 1 before
     * updateChangedFlags turns 8 into 9.
     */
    public final int changed;
    public final TextStyle textStyle;

    public ColoredBoxComposable(Modifier modifier2, long color1, long color2, long color3, long color4, long color5, long color6, float elevation, float cornerRadius, TextStyle textStyle, boolean enabled, ComposableLambda content, int changedFlags) {
        this.modifier = modifier2;
        this.color1 = color1;
        this.color2 = color2;
        this.color3 = color3;
        this.color4 = color4;
        this.color5 = color5;
        this.color6 = color6;
        this.elevation = elevation;
        this.cornerRadius = cornerRadius;
        this.textStyle = textStyle;
        this.enabled = enabled;
        this.content = content;
        this.changed = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A null or non-Number second argument throws here, even though its int value is never
        // read.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        StoryPlayerControls.PlayerControls(this.modifier, this.color1, this.color2, this.color3, this.color4, this.color5, this.color6, this.elevation, this.cornerRadius, this.textStyle, this.enabled, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
