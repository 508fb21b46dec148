/*
 * Holds the modifier, entry and size of one ChartComponents.ChartItem call and repeats it when
 * invoked with a composer.
 */
package weekly.report.components;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import reportdata.ChartEntry;

public final class ChartItemContent implements Function2 {
    public final Modifier modifier;
    public final ChartEntry entry;
    public final float width;
    public final float height;

    /**
     * The last int is not stored, so invoke always passes updateChangedFlags(1) instead of any
     * captured flags.
     */
    public ChartItemContent(Modifier modifier, ChartEntry entry, float width, float height, int unused) {
        this.modifier = modifier;
        this.entry = entry;
        this.width = width;
        this.height = height;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        // width comes before height, matching the constructor.
        ChartComponents.ChartItem(modifier, entry, width, height, composer, flags);
        return Unit.INSTANCE;
    }
}
