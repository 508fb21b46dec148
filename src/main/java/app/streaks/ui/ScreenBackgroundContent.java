/*
 * Composer callback that re-runs StreaksErrorScreen with the captured int and always hands it
 * updateChangedFlags(1).
 */
package app.streaks.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class ScreenBackgroundContent implements Function2 {
    public final int $value;

    public ScreenBackgroundContent(int value, int changed) {
        this.$value = value;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        // Both arguments are cast unchecked: a non-Composer first argument or a non-Integer second
        // argument throws ClassCastException.
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).intValue();
        StreaksCelebrationScreenKt.StreaksErrorScreen(this.$value, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
