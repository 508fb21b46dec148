/*
 * Re-runs GameScreens.PositionIndicator with a stored boxed index, a PositionState and a change
 * mask, taking the Composer from invoke.
 */
package app.game.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.talratix.guarda.bluetooth.model.PositionState;

public final class PositionComposeLambda implements Function2 {
    public final Integer index;
    public final PositionState position;
    public final int flags;

    /**
     * newWidth is kept as flags and serves only as the change mask.
     */
    public PositionComposeLambda(Integer expectedHeight, PositionState pos, int newWidth) {
        this.index = expectedHeight;
        this.position = pos;
        this.flags = newWidth;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // flags is ORed with 1 before updateChangedFlags, e.g. 2 becomes 3; the intValue call just
        // before only unboxes the second invoke argument, so null throws.
        GameScreens.PositionIndicator(this.index, this.position, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
