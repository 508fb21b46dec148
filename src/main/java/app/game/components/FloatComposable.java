/*
 * Adapts percentProgress to Function2, capturing one float so the progress can be rendered later
 * as Compose content.
 */
package app.game.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;




public final class FloatComposable implements Function2 {
    public final float percent;

    public FloatComposable(float percent, int flags) {
        this.percent = percent;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The changed flags come from the fixed value 1, not from p2, which is only checked to be
        // a non-null Integer.
        int bits = RecomposeScopeImplKt.updateChangedFlags(1);
        IntroComponentsKt.percentProgress(this.percent, composer, bits);
        return Unit.INSTANCE;
    }
}
