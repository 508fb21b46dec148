package app.streaks.ui;

/**
 * Composer callback that re-invokes StreaksGenericErrorScreen with the captured value and fixed
 * flags 1.
 */
public final class ScreenAnimationContent implements iK.o {
    public final int $value;

    public ScreenAnimationContent(int value, int changed) {
        this.$value = value;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        S0.o composer = (S0.o) rawComposer;
        ((Integer) rawChanged).intValue();
        StreaksCelebrationScreenKt.StreaksGenericErrorScreen(this.$value, composer, Bp.h_2.j(1));
        return SJ.F_2.a;
    }
}
