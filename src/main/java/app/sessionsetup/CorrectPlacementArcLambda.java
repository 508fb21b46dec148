/*
 * Captures the arguments of PlacementIndicatorKt.CorrectPlacementArc and calls that function again
 * with them whenever Compose invokes it with a Composer and a Number. The stored changed flags get
 * bit 0 set and go through RecomposeScopeImplKt.updateChangedFlags first. The Number's value is
 * ignored.
 */
package app.sessionsetup;





import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CorrectPlacementArcLambda implements Function2 {
    public final BoxScope $style;
    public final boolean $enabled;
    public final Function0 $onAction;
    public final float $subtitle;

    /**
     * Takes subtitle before onAction, the same order in which CorrectPlacementArc receives them.
     */
    public CorrectPlacementArcLambda(BoxScope style, boolean enabled, float subtitle, Function0 onAction, int changed) {
        this.$style = style;
        this.$enabled = enabled;
        this.$subtitle = subtitle;
        this.$onAction = onAction;
        this.$$changed = changed;
    }

    public final int $$changed;

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Number) p2).intValue();
        PlacementIndicatorKt.CorrectPlacementArc(this.$style, this.$enabled, this.$subtitle, this.$onAction, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
