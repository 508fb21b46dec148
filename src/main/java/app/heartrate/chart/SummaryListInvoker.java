/*
 * Holds the arguments for BadgesUiKt.LabelRow and calls it when invoked with a Composer, passing
 * the stored changed flags with bit 1 set and the stored defaults unchanged.
 */
package app.heartrate.chart;




import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import java.util.List;


public final class SummaryListInvoker implements Function2 {
    public final Modifier modifier;
    public final long color;
    public final List items;
    public final int changed;
    public final int defaults;

    public SummaryListInvoker(Modifier modifier, long color, List items, int changed, int defaults) {
        this.modifier = modifier;
        this.color = color;
        this.items = items;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // The incoming Integer is cast and ignored; only the stored changed value, ORed with 1 and
        // run through updateChangedFlags, is used, so a stored 4 becomes updateChangedFlags(5).
        BadgesUiKt.LabelRow(this.modifier, this.color, this.items, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
