/*
 * Repeats TextBlock.showText with a Modifier, a long, a Shape, two floats around an int, a Color
 * and a string. The change mask gets bit 0 and updateChangedFlags before the call. The default
 * mask is passed as stored.
 */
package app.ui.components4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class StringFloatInvoker implements Function2 {
    public final float $icon;
    public final int $index;
    public final Modifier $modifier;
    public final float $max;
    public final Color $offset;
    public final String $progress;
    public final Shape $progress1;
    public final long $status;
    public final int $$changed;
    public final int $$default;

    /**
     * $offset is a boxed Color object rather than a primitive long, so it is passed on as the
     * stored reference. The two floats, f before n and f2 after it, go to $max and $icon.
     */
    public StringFloatInvoker(Modifier modifier, long l, Shape textStyle, float f, int n, float f2, Color value, String string, int n2, int n3) {
        this.$modifier = modifier;
        this.$status = l;
        this.$progress1 = textStyle;
        this.$max = f;
        this.$index = n;
        this.$icon = f2;
        this.$offset = value;
        this.$progress = string;
        this.$$changed = n2;
        this.$$default = n3;
    }

    public final void invoke(Composer composer, int n) {
        // For example, a stored 4 is updated as 5.
        n = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        TextBlock.showText(this.$modifier, this.$status, this.$progress1, this.$max, this.$index, this.$icon, this.$offset, this.$progress, composer, n, this.$$default);
    }

    @Override
    public Object invoke(Object object, Object object2) {
        this.invoke((Composer)object, ((Number)object2).intValue());
        return Unit.INSTANCE;
    }
}
