/*
 * Makes DalteTecHeader restartable by Compose: the captured arguments are replayed with the
 * current composer and a mask derived from flags.
 */
package app.lorralia.visualsignals;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.lorralia.session2.DalteTec;
import app.tutorial.TutorialItem;

/**
 * Calls DalteTecHeader with the captured enabled and checked states, colors and shape.
 */
public final class ToggleLambda implements Function2 {
    public final boolean enabled;
    public final boolean checked;
    /**
     * colors is typed TutorialItem.Step and shape is typed DalteTec; both are passed through
     * unchanged.
     */
    public final TutorialItem.Step colors;
    public final DalteTec shape;
    /**
     * Changed mask of the original call; it gains the force bit in invoke.
     */
    public final int flags;

    public ToggleLambda(boolean enabled, boolean checked, TutorialItem.Step colors, DalteTec shape, int flags) {
        this.enabled = enabled;
        this.checked = checked;
        this.colors = colors;
        this.shape = shape;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Composer; the changed int in p2 is unboxed and ignored.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        boolean enabled = this.enabled;
        boolean checked = this.checked;
        TutorialItem.Step colors = this.colors;
        DalteTec shape = this.shape;
        // For example, flags 0 becomes 1, and flags 6 becomes 7.
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        TutorialStepScreens.DalteTecHeader(enabled, checked, colors, shape, composer, changed);
        return Unit.INSTANCE;
    }
}
