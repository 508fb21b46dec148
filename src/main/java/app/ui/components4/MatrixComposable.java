/*
 * Holds a modifier, a color, a stroke width and a float array, and calls
 * LineModifiers.drawDashedLine with them on the Composer passed to invoke.
 */
package app.ui.components4;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class MatrixComposable implements Function2 {
    public final long color;
    public final float strokeWidth;
    public final Modifier modifier;
    /**
     * The array is stored by reference, not copied, so later writes to the caller's array show up
     * in the next call.
     */
    public final float[] intervals;

    public MatrixComposable(Modifier modifier2, long j2, float f, float[] fArr, int i2) {
        this.modifier = modifier2;
        this.color = j2;
        this.strokeWidth = f;
        this.intervals = fArr;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The flags argument is always updateChangedFlags(1).
        LineModifiers.drawDashedLine(this.modifier, this.color, this.strokeWidth, this.intervals, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
