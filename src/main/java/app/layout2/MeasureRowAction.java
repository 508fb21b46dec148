/*
 * Restarts the pager indicator with the page count, current page and two colours stored at
 * construction, using the Composer from invoke's first argument and ignoring the second.
 */
package app.layout2;



import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;



public final class MeasureRowAction implements Function2 {
    public final Modifier modifier;
    public final int pageCount;
    public final int currentPage;
    public final long activeColor;
    public final long inactiveColor;

    public MeasureRowAction(int i, int i2, int i3, long j, long j2, Modifier modifier) {
        this.modifier = modifier;
        this.pageCount = i;
        this.currentPage = i2;
        this.activeColor = j;
        this.inactiveColor = j2;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // No changed mask is stored, so the flags passed on are always derived from the constant
        // 1.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // Arguments are reordered to match pagerIndicator: the flags sit between the page values
        // and the colours, and the modifier comes last.
        PagerIndicators.pagerIndicator(this.pageCount, this.currentPage, changed, this.activeColor, this.inactiveColor, composer, this.modifier);
        return Unit.INSTANCE;
    }
}
