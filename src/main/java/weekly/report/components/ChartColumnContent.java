/*
 * Holds the arguments of one ChartComponents.ChartColumn call, including the entry list and the
 * h1.g_2 alignment, and repeats it when invoked with a composer.
 */
package weekly.report.components;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import java.util.ArrayList;

public final class ChartColumnContent implements Function2 {
    public final Modifier modifier;
    public final float value;
    public final boolean highlighted;
    /**
     * Kept as the caller's list reference, so later changes to that list show up on the next
     * invoke.
     */
    public final ArrayList entries;
    public final h1.g_2 alignment;
    /**
     * Captured flags of the call. invoke sets bit 0, so 8 becomes 9 before updateChangedFlags.
     */
    public final int changed;

    public ChartColumnContent(Modifier modifier, float value, boolean highlighted, ArrayList entries, h1.g_2 alignment, int changed) {
        this.modifier = modifier;
        this.value = value;
        this.highlighted = highlighted;
        this.entries = entries;
        this.alignment = alignment;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        ChartComponents.ChartColumn(modifier, value, highlighted, entries, alignment, composer, flags);
        return Unit.INSTANCE;
    }
}
