package app.streaks.ui;

import kotlin.jvm.functions.Function0;

/**
 * Composer callback that re-invokes StreaksRiveAnimation with the captured arguments.
 */
public final class StreakCardContent implements iK.o {
    public final String $clickLabel;
    public final int $currentStreak;
    public final int $flags;
    public final Function0 $onClick;
    public final y0.b_2 $state;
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
        S0.o composer = (S0.o) rawComposer;
        ((Integer) rawChanged).intValue();
        // The low bit is forced on before Bp.h_2.j, so captured flags 6 are passed as 7.
        StreaksCelebrationScreenKt.StreaksRiveAnimation(this.$taskName, this.$currentStreak, this.$targetStreak, this.$clickLabel, this.$state, this.$onClick, composer, Bp.h_2.j(this.$flags | 1));
        return SJ.F_2.a;
    }
}
