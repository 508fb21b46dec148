/*
 * Re-renders ProgressBar with the progress and modifier it captured, sending the stored changed
 * flags with their lowest bit set. The Integer at invoke time is only type-checked.
 */
package app.orders.status;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class ProgressLambda implements Function2 {
    public final Modifier modifier;
    public final float progress;
    public final int changed;

    public ProgressLambda(float progress, int changed, Modifier modifier) {
        this.modifier = modifier;
        this.progress = progress;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // For example a stored changed value of 6 becomes 7 before updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // ProgressBar takes progress, flags, composer and modifier in that order, unlike the
        // modifier-first calls elsewhere.
        ProgressKt.ProgressBar(this.progress, updateChangedFlags, composer, this.modifier);
        return Unit.INSTANCE;
    }
}
