/*
 * Feeds one captured int to PainChartKt.PainChangeIndicator when kind is 0, or to
 * ExerciseScreensKt.ExerciseSheet for any other kind. Both branches take the Composer from
 * firstArg, require secondArg to be an Integer, pass updateChangedFlags(1) and return
 * Unit.INSTANCE.
 */
package app.home.cards;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import game.viewmodel.ExerciseScreensKt;

// kind selects which composable is restarted with the captured value.
public final class PainChangeIndicatorRestart implements Function2 {
    public final int kind;
    public final int value;

    /**
     * The middle int is dropped. value and kind are kept as given, so kind 2 behaves the same as
     * kind 1.
     */
    public PainChangeIndicatorRestart(int value, int ignored, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) firstArg;
                ((Integer) secondArg).getClass();
                // Flags are always RecomposeScopeImplKt.updateChangedFlags(1), whatever value holds.
                int spreadFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                PainChartKt.PainChangeIndicator(value, composer, spreadFlags);
                return Unit.INSTANCE;
            default:
                Composer composer1 = (Composer) firstArg;
                ((Integer) secondArg).getClass();
                // The same fixed flags apply in this branch, so the stored value never influences
                // them.
                int spreadFlags1 = RecomposeScopeImplKt.updateChangedFlags(1);
                ExerciseScreensKt.ExerciseSheet(value, composer1, spreadFlags1);
                return Unit.INSTANCE;
        }
    }
}
