package app.home.cards;

import game.viewmodel.ExerciseScreensKt;

// kind selects which composable is restarted with the captured value.
public final class PainChangeIndicatorRestart implements iK.o {
    public final int kind;
    public final int value;

    /**
     * The middle int is discarded. Kind 0 shows PainChangeIndicator; every other kind shows
     * ExerciseSheet with the same value.
     */
    public PainChangeIndicatorRestart(int value, int ignored, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        switch (this.kind) {
            case 0:
                S0.o composer = (S0.o) firstArg;
                ((Integer) secondArg).getClass();
                // Flags are always Bp.h_2.j(1), whatever value holds.
                int spreadFlags = Bp.h_2.j(1);
                PainChartKt.PainChangeIndicator(value, composer, spreadFlags);
                return SJ.F_2.a;
            default:
                S0.o composer1 = (S0.o) firstArg;
                ((Integer) secondArg).getClass();
                int spreadFlags1 = Bp.h_2.j(1);
                ExerciseScreensKt.ExerciseSheet(value, composer1, spreadFlags1);
                return SJ.F_2.a;
        }
    }
}
