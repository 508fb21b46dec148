/*
 * Composer callback that calls StreaksRiveAnimation with six captured values in constructor order,
 * followed by the composer and the adjusted flags word.
 */
package app.streaks.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class StreakCardContent implements Function2 {
    public final String $clickLabel;
    public final int $currentStreak;
    public final int $flags;
    public final Function0 $onClick;
    public final y0.b_2 $state;
    /**
     * The value is kept boxed, so a null target is stored as is and handed to StreaksRiveAnimation
     * without being unboxed here.
     */
    public final Integer $targetStreak;
    public final String $taskName;

    public StreakCardContent(String taskName, int currentStreak, Integer targetStreak, String clickLabel, y0.b_2 state, Function0 onClick, int flags) {
        this.$taskName = taskName;
        this.$currentStreak = currentStreak;
        this.$targetStreak = targetStreak;
        this.$clickLabel = clickLabel;
        this.$state = state;
        this.$onClick = onClick;
        this.$flags = flags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        // The casts are unchecked; a wrong argument type throws ClassCastException.
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).intValue();
        // The low bit is forced on before RecomposeScopeImplKt.updateChangedFlags, so captured flags 6 are passed as 7.
        StreaksCelebrationScreenKt.StreaksRiveAnimation(this.$taskName, this.$currentStreak, this.$targetStreak, this.$clickLabel, this.$state, this.$onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1));
        // Unit.INSTANCE fills the Object result that Function2 requires.
        return Unit.INSTANCE;
    }
}
