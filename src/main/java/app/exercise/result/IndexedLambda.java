/*
 * Invokes ExerciseResultScreens.ValueCounter with the captured index and count, passing the
 * composer between them.
 */
package app.exercise.result;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;






public final class IndexedLambda implements Function2 {
    public final int index;
    public final int count;

    public IndexedLambda(int i, int i2, int i3) {
        this.index = i;
        this.count = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only the low bit is given to updateChangedFlags; the second invoke argument is unboxed
        // and dropped.
        int s = RecomposeScopeImplKt.updateChangedFlags(1);
        ExerciseResultScreens.ValueCounter(this.index, composer, this.count, s);
        return Unit.INSTANCE;
    }
}
