/*
 * Re-runs GameLayoutKt.GameHeaderSection with a stored modifier and boolean, using the Composer
 * handed to invoke.
 */
package app.game.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class StateFlagComposeLambda implements Function2 {
    public final Modifier state;
    public final boolean flag;

    /**
     * The changed argument is not stored.
     */
    public StateFlagComposeLambda(Modifier field, boolean init, int changed) {
        this.state = field;
        this.flag = init;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The mask passed is always updateChangedFlags(1).
        GameLayoutKt.GameHeaderSection(this.state, this.flag, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
