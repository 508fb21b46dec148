/*
 * Holds the arguments of one ChartComponents.ChartRow call, a list of entries with a min and max
 * value, and repeats it with the composer passed to invoke.
 */
package weekly.report.components;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import java.util.List;

public final class ChartRowContent implements Function2 {
    public final Modifier modifier;
    public final List entries;
    public final boolean highlighted;
    public final float minValue;
    public final float maxValue;
    /**
     * Captured flags. invoke passes changed | 1 to updateChangedFlags, so for example 2 becomes 3.
     */
    public final int changed;

    public ChartRowContent(Modifier modifier, List entries, boolean highlighted, float minValue, float maxValue, int changed) {
        this.modifier = modifier;
        this.entries = entries;
        this.highlighted = highlighted;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // minValue precedes maxValue here as in the constructor; swapping them would pass the
        // range reversed.
        ChartComponents.ChartRow(modifier, entries, highlighted, minValue, maxValue, composer, flags);
        return Unit.INSTANCE;
    }
}
