/*
 * Stores two ints, a float progress, a click callback and an enabled flag, and passes them in that
 * order to StatusIndicator.showInfoRow on each invoke, with flags from updateChangedFlags(1).
 */
package activities;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class ProgressBarComposable implements Function2 {
    public final int first;
    public final int second;
    public final float progress;
    public final Function0 onClick;
    public final boolean enabled;

    public ProgressBarComposable(int first, int second, float progress, Function0 onClick, boolean enabled, int changed) {
        this.first = first;
        this.second = second;
        this.progress = progress;
        this.onClick = onClick;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Integer argument is checked only for type and null, and its bits never reach
        // showInfoRow.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        StatusIndicator.showInfoRow(this.first, this.second, this.progress, this.onClick, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
