package app.streaks.ui;

/**
 * Composer callback that re-invokes StreaksErrorScreen with the captured value and fixed flags 1.
 */
public final class ScreenBackgroundContent implements iK.o {
    public final int $value;

    public ScreenBackgroundContent(int value, int changed) {
        this.$value = value;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        S0.o composer = (S0.o) rawComposer;
        ((Integer) rawChanged).intValue();
        StreaksCelebrationScreenKt.StreaksErrorScreen(this.$value, composer, Bp.h_2.j(1));
        return SJ.F_2.a;
    }
}
