/*
 * Replays a SmallAvatar call with the stored weight and label; the int stored as count serves only
 * as the seed for the changed flags.
 */
package app.blur;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


/** Restart lambda that re-invokes SmallAvatar with the captured arguments. */
public final class PageCountContent implements Function2 {

    public final float weight;
    public final String label;
    public final int count;

    public PageCountContent(String label, int count, float weight) {
        this.weight = weight;
        this.label = label;
        this.count = count;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        int changedBits = RecomposeScopeImplKt.updateChangedFlags(count | 1);
        // SmallAvatar takes weight, flags, composer and label in that order, unlike the
        // constructor's label, count, weight.
        SessionInfoComponents.SmallAvatar(weight, changedBits, (Composer) composer, label);
        return Unit.INSTANCE;
    }
}
