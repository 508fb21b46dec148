/*
 * Re-renders LabeledProgress with the modifier, progress and label it captured, when called as a
 * Function2 of Composer and Integer. The last constructor int is not stored, and the Integer at
 * invoke time is only type-checked.
 */
package app.orders.status;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class LabeledProgressLambda implements Function2 {
    public final Modifier modifier;
    public final float progress;
    public final String label;

    public LabeledProgressLambda(Modifier modifier, float progress, String label, int i) {
        this.modifier = modifier;
        this.progress = progress;
        this.label = label;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Fixed flags 7, the lowest three bits set, are passed regardless of what the caller sent.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(7);
        ProgressKt.LabeledProgress(this.modifier, this.progress, this.label, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
