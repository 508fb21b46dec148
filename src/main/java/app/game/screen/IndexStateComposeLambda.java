/*
 * Replays GameScreens.PulsingSurface with a stored index, modifier and boolean, using the Composer
 * passed to invoke.
 */
package app.game.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class IndexStateComposeLambda implements Function2 {
    public final Modifier state;
    public final int index;
    public final boolean flag;

    /**
     * The changed argument is not stored; the modifier arrives third but is held in state.
     */
    public IndexStateComposeLambda(int index, int changed, Modifier value, boolean invert) {
        this.state = value;
        this.index = index;
        this.flag = invert;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Argument order here differs from field order: index, mask, Composer, modifier, then
        // flag.
        GameScreens.PulsingSurface(this.index, RecomposeScopeImplKt.updateChangedFlags(1), composer, this.state, this.flag);
        return Unit.INSTANCE;
    }
}
