/*
 * Keeps a modifier, a long, a StarSystemState and a float, and replays drawStarRing with them, the
 * received Composer and updateChangedFlags(1) when invoked. The trailing constructor int is
 * dropped, so the mask never depends on construction.
 */
package app.workout3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.whiteboard.StarSystemState;

public final class ColorLambda implements Function2 {
    public final Modifier modifier;
    /**
     * style is a long and options a float despite their names. They are passed positionally as
     * drawStarRing's second and fourth arguments.
     */
    public final long style;
    public final StarSystemState starSystemState;
    public final float options;

    public ColorLambda(Modifier modifier, long style, StarSystemState starSystemState, float options, int unused) {
        this.modifier = modifier;
        this.style = style;
        this.starSystemState = starSystemState;
        this.options = options;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        StarRingComponents.drawStarRing(this.modifier, this.style, this.starSystemState, this.options, composer, flags);
        return Unit.INSTANCE;
    }
}
