/*
 * Re-renders ProgressSkeleton with the captured modifier, passing the stored changed flags with
 * their lowest bit set; the Integer at invoke time is only type-checked.
 */
package app.orders.status;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class SkeletonLambda implements Function2 {
    public final Modifier modifier;
    public final int changed;

    public SkeletonLambda(Modifier modifier, int changed) {
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // For example a stored value of 2 becomes 3 before updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ProgressKt.ProgressSkeleton(this.modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
