/*
 * Deferred call to LorraLiaSessionContent.phaseProgress with a captured weight and flag, replayed
 * when Compose restarts that composable.
 */
package app.lorralia.session;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;






public final class FloatFlagLambda implements Function2 {
    public final float weight;
    public final boolean enabled;

    /**
     * Only width and isFullWidth are kept, as weight and enabled.
     */
    public FloatFlagLambda(float width, int height, boolean isFullWidth) {
        this.weight = width;
        this.enabled = isFullWidth;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        ((Integer) changed).getClass();
        // Always bit 1, so the replay is forced whatever changed value invoke receives.
        int bits = RecomposeScopeImplKt.updateChangedFlags(1);
        LorraLiaSessionContent.phaseProgress(weight, enabled, composer, bits);
        return Unit.INSTANCE;
    }
}
