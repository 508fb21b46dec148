/*
 * Adapts PercentIndicator to Function2, capturing a percent and a boolean so they can be rendered
 * later as Compose content.
 */
package app.game.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;




public final class FloatBooleanComposable implements Function2 {
    public final float percent;
    public final boolean enabled;

    public FloatBooleanComposable(float percent, int flags, boolean enabled) {
        this.percent = percent;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The Integer received by invoke is only type-checked. A fixed value of 7 goes through
        // updateChangedFlags instead of any stored flags.
        SessionRepository.PercentIndicator(this.percent, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
