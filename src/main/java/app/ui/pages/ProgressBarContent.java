package app.ui.pages;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


/** Restart lambda that re-invokes MessageBubble with the captured arguments. */
public final class ProgressBarContent implements Function2 {

    public final String label;
    public final float progress;
    public final boolean visible;

    public ProgressBarContent(float progress, int unused, String label, boolean visible) {
        this.label = label;
        this.progress = progress;
        this.visible = visible;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        int changedBits = RecomposeScopeImplKt.updateChangedFlags(1);
        // MessageBubble takes label, progress, visible, then composer, flags and default mask, in that order.
        ChatComponentsKt.MessageBubble(label, progress, visible, (Composer) composer, changedBits, 0);
        return Unit.INSTANCE;
    }
}
