/*
 * Restarts pagerIndicatorsFromState with the modifier, content lambda and two colours stored at
 * construction, taking the Composer from invoke's first argument and ignoring the second.
 */
package app.layout2;



import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;



import lambdas.ComposeLambda;

public final class TimelineAction implements Function2 {
    public final Modifier modifier;
    public final ComposeLambda content;
    public final long activeColor;
    public final long inactiveColor;
    public final int changed;
    public final int defaultFlags;

    public TimelineAction(Modifier modifier2, ComposeLambda function3, long j, long j2, int i, int i2) {
        this.modifier = modifier2;
        this.content = function3;
        this.activeColor = j;
        this.inactiveColor = j2;
        this.changed = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // Only the changed mask gets its low bit set before updateChangedFlags. defaultFlags is
        // passed on exactly as captured.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        PagerIndicators.pagerIndicatorsFromState(this.modifier, this.content, this.activeColor, this.inactiveColor, composer, changedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
