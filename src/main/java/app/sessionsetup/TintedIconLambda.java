/*
 * Calls SessionSetupComposables.RenderTintedIcon with the captured enabled flag whenever Compose
 * invokes it with a Composer and a Number, always passing
 * RecomposeScopeImplKt.updateChangedFlags(1) as the flags.
 */
package app.sessionsetup;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;





public final class TintedIconLambda implements Function2 {
    public final boolean $enabled;

    public TintedIconLambda(boolean enabled, int changed) {
        this.$enabled = enabled;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Number) p2).intValue();
        SessionSetupComposables.RenderTintedIcon(this.$enabled, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
