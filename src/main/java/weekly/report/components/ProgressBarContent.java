/*
 * Holds the arguments of one ProgressComponents.ProgressBar call and repeats it when invoked.
 * These are a modifier, a ProgressItem, a long color, a float progress and a value-change
 * callback.
 */
package weekly.report.components;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import progress.ProgressItem;

public final class ProgressBarContent implements Function2 {
    public final Modifier modifier;
    public final ProgressItem item;
    public final long color;
    public final float progress;
    public final Function1 onValueChange;
    /**
     * Captured flags. invoke sets bit 0 first, so 0 becomes 1 and 4 becomes 5.
     */
    public final int changed;

    public ProgressBarContent(Modifier modifier, ProgressItem item, long color, float progress, Function1 onValueChange, int changed) {
        this.modifier = modifier;
        this.item = item;
        this.color = color;
        this.progress = progress;
        this.onValueChange = onValueChange;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // Same order as the constructor, with the composer and updated flags appended.
        ProgressComponents.ProgressBar(modifier, item, color, progress, onValueChange, composer, flags);
        return Unit.INSTANCE;
    }
}
