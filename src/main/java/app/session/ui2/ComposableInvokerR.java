/*
 * Replays ExerciseSessionDetailsKt.SetProgress with three stored ints, an edit-mode flag and the
 * caller's changed mask.
 */
package app.session.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class ComposableInvokerR implements Function2 {
    public final int $number;
    public final int $setIdx;
    public final int $type;
    public final boolean $isEditMode;
    public final int $$changed;

    /**
     * In the constructor, changed comes fourth and isEditMode fifth, but SetProgress receives
     * isEditMode fourth, right after the three ints.
     */
    public ComposableInvokerR(int number, int setIdx, int type, int changed, boolean isEditMode) {
        this.$number = number;
        this.$setIdx = setIdx;
        this.$type = type;
        this.$isEditMode = isEditMode;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // The saved mask is or-ed with 1 before the conversion.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ExerciseSessionDetailsKt.SetProgress(this.$number, this.$setIdx, this.$type, this.$isEditMode, composer, flags);
        return Unit.INSTANCE;
    }
}
