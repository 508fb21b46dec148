/*
 * Re-runs GameScreens.CounterBar with the two stored ints and the Composer given to invoke.
 */
package app.game.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class CoordinateComposeLambda implements Function2 {
    public final int x;
    public final int y;

    /**
     * Only x and y are kept; the third argument is not stored.
     */
    public CoordinateComposeLambda(int x, int y, int changed) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // x goes before the Composer and y after it, and the mask is always updateChangedFlags(1).
        GameScreens.CounterBar(this.x, composer, this.y, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
