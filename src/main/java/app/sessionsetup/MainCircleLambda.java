/*
 * Captures the arguments of PlacementIndicatorKt.MainCircle, including two longs ($color and
 * $trackColor) and an int $margins. It calls MainCircle with them each time Compose invokes it
 * with a Composer and a Number. The changed flags are ORed with 1 and passed through
 * RecomposeScopeImplKt.updateChangedFlags, and the Number's value is ignored.
 */
package app.sessionsetup;





import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import ui.dimens.Dimens;

public final class MainCircleLambda implements Function2 {
    public final float $height;
    public final int $margins;
    public final BoxScope $style;
    public final float $width;
    public final long $color;
    public final long $trackColor;
    public final int $$changed;

    public MainCircleLambda(BoxScope style, float width, float height, long color, long trackColor, int margins, int changed) {
        // Only reads Dimens so that its static initializer runs.
        float base3 = Dimens.Base3;
        this.$style = style;
        this.$width = width;
        this.$height = height;
        this.$color = color;
        this.$trackColor = trackColor;
        this.$margins = margins;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Reads Dimens.Base3 again before the call, as the constructor does.
        float base3 = Dimens.Base3;
        ((Number) p2).intValue();
        PlacementIndicatorKt.MainCircle(this.$style, this.$width, this.$height, this.$color, this.$trackColor, this.$margins, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
