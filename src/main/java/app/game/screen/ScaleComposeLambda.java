/*
 * Repeats GameScreens.FadingSurface with a stored modifier, boolean and float, taking the Composer
 * from invoke.
 */
package app.game.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class ScaleComposeLambda implements Function2 {
    public final Modifier state;
    public final boolean flag;
    public final float scale;

    /**
     * transitionDuration is not stored; scaleIn becomes scale.
     */
    public ScaleComposeLambda(Modifier field, boolean initialZoom, float scaleIn, int transitionDuration) {
        this.state = field;
        this.flag = initialZoom;
        this.scale = scaleIn;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The mask is always updateChangedFlags(1), independent of any constructor argument.
        GameScreens.FadingSurface(this.state, this.flag, this.scale, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
