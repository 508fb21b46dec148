/*
 * Calls PulsingIconKt.PulsingIcon with the captured animate and visible flags and a target
 * position each time Compose invokes it with a Composer and a Number. The flags passed are fixed
 * at RecomposeScopeImplKt.updateChangedFlags(1).
 */
package app.sessionsetup;




import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import com.talratix.guarda.cv.session.ui.components.TargetPositionUpdater;

public final class PulsingScannerLambda implements Function2 {
    public final boolean $animate;
    public final TargetPositionUpdater.TargetPosition $scanner;
    public final boolean $visible;

    /**
     * The two booleans come in as animate then visible and are forwarded in that same order.
     */
    public PulsingScannerLambda(boolean animate, boolean visible, TargetPositionUpdater.TargetPosition scanner, int changed) {
        this.$animate = animate;
        this.$visible = visible;
        this.$scanner = scanner;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Number) p2).intValue();
        PulsingIconKt.PulsingIcon(this.$animate, this.$visible, this.$scanner, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
