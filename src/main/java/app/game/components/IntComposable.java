/*
 * Adapts roundedCardContent to Function2, capturing one int so the card can be rendered later as
 * Compose content.
 */
package app.game.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;




public final class IntComposable implements Function2 {
    public final int value;

    public IntComposable(int rounded, int flags) {
        this.value = rounded;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // Only the stored int is forwarded, with updateChangedFlags(1). The p2 value is checked
        // for type and otherwise ignored.
        IntroComponentsKt.roundedCardContent(this.value, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
