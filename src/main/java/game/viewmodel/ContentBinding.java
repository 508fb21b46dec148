/*
 * Calls ExerciseScreensKt.ExerciseCountLabel with a captured count and label when invoked with a
 * Composer. The incoming Integer is ignored and a mask computed from the constant 1 is passed
 * instead.
 */
package game.viewmodel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;






public final class ContentBinding implements Function2 {
    public final int group;
    public final int spacing;

    /**
     * The flags parameter is accepted but not stored.
     */
    public ContentBinding(int count, int label, int flags) {
        this.group = count;
        this.spacing = label;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(1);
        int count = this.group;
        int label = this.spacing;
        // Here label goes after composer, not next to count.
        ExerciseScreensKt.ExerciseCountLabel(count, composer, label, $dirty);
        return Unit.INSTANCE;
    }
}
