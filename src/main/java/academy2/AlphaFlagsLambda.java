/*
 * Composable callback that renders AcademyScreenKt.AlphaContent with the captured float and
 * defaults mask each time Compose invokes it.
 */
package academy2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;



public final class AlphaFlagsLambda implements Function2 {
    public final float value;
    public final int defaults;

    public AlphaFlagsLambda(float value, int i, int defaults) {
        this.value = value;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // AlphaContent takes the changed flags before the defaults mask and the Composer last, an
        // order unlike the other wrappers in this package.
        AcademyScreenKt.AlphaContent(this.value, RecomposeScopeImplKt.updateChangedFlags(1), this.defaults, composer);
        return Unit.INSTANCE;
    }
}
