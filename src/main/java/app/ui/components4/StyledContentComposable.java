/*
 * Captures a modifier, a size, a stroke width, a color, a text style and a ComposableLambda, and
 * calls BoxLoader.BoxLoader with them, plus adjusted flags and defaults, on the Composer invoke
 * receives.
 */
package app.ui.components4;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class StyledContentComposable implements Function2 {
    public final float strokeWidth;
    public final ComposableLambda content;
    public final int changed;
    public final int defaults;
    public final long color;
    public final TextStyle textStyle;
    public final Modifier modifier;
    public final float size;

    /**
     * Size comes before stroke width, and both are floats: the constructor stores f as size and f2
     * as strokeWidth.
     */
    public StyledContentComposable(Modifier modifier2, float f, float f2, long j2, TextStyle textStyle2, ComposableLambda composableLambda, int i2, int i3) {
        this.modifier = modifier2;
        this.size = f;
        this.strokeWidth = f2;
        this.color = j2;
        this.textStyle = textStyle2;
        this.content = composableLambda;
        this.changed = i2;
        this.defaults = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // changed picks up its lowest bit, so 10 becomes 11, while defaults is passed unchanged as
        // the last argument.
        BoxLoader.BoxLoader(this.modifier, this.size, this.strokeWidth, this.color, this.textStyle, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
