/*
 * Composer callback that re-runs StreaksGenericErrorScreen with the captured int and always hands
 * it updateChangedFlags(1).
 */
package app.streaks.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class ScreenAnimationContent implements Function2 {
    public final int $value;

    public ScreenAnimationContent(int value, int changed) {
        this.$value = value;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        // Both arguments are cast unchecked: a non-Composer first argument or a non-Integer second
        // argument throws ClassCastException.
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).intValue();
        StreaksCelebrationScreenKt.StreaksGenericErrorScreen(this.$value, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
