/*
 * Replays ProgressBarKt.showProgressBar with seven captured arguments and a changed mask that has
 * only the force bit set.
 */
package app.lorralia.visualsignals;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;



public final class DurationLambda implements Function2 {
    public final float width;
    public final float height;
    /**
     * count is forwarded unchanged; there is no range check here.
     */
    public final int count;
    public final boolean enabled;
    public final boolean visible;
    public final boolean checked;
    public final long duration;
    public DurationLambda(float width, float height, int count, boolean enabled, boolean visible, boolean checked, long duration, int changed) {
        this.width = width;
        this.height = height;
        this.count = count;
        this.enabled = enabled;
        this.visible = visible;
        this.checked = checked;
        this.duration = duration;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Composer; p2 is unboxed and discarded.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        float width = this.width;
        float height = this.height;
        int count = this.count;
        boolean enabled = this.enabled;
        boolean visible = this.visible;
        boolean checked = this.checked;
        long duration = this.duration;
        // Fixed mask 1: the force bit with every per-argument slot left uncertain.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // Arguments are passed in the same order the constructor received them.
        ProgressBarKt.showProgressBar(width, height, count, enabled, visible, checked, duration, composer, changed);
        return Unit.INSTANCE;
    }
}
