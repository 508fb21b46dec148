/*
 * Calls PulsingIcon.PulsingIcon with the captured animate and visible flags each time Compose
 * invokes it with a Composer and a Number, always passing
 * RecomposeScopeImplKt.updateChangedFlags(1).
 */
package app.sessionsetup;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;





public final class PulsingIconLambda implements Function2 {
    public final boolean $animate;

    /**
     * The parameter order is changed, animate, visible; the call takes animate and then visible.
     */
    public PulsingIconLambda(int changed, boolean animate, boolean visible) {
        this.$animate = animate;
        this.$visible = visible;
    }

    public final boolean $visible;

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Number) p2).intValue();
        PulsingIcon.PulsingIcon(this.$animate, this.$visible, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
