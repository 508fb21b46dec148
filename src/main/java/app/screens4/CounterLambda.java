/*
 * Restart callback for SectionTitle that captures a modifier, a title, three long values, a flag
 * and a changed mask, then replays SectionTitle with the composer it receives.
 */
package app.screens4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class CounterLambda implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final long startValue;
    public final long endValue;
    public final long duration;
    public final boolean enabled;

    public final int changed;

    public CounterLambda(Modifier modifier, String title, long startValue, long endValue, long duration, boolean enabled, int changed) {
        this.modifier = modifier;
        this.title = title;
        this.startValue = startValue;
        this.endValue = endValue;
        this.duration = duration;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).getClass();
        // Bit 0 is set on the captured mask before normalising, so a mask of 0 reaches
        // updateChangedFlags as 1.
        MilestoneViewsKt.SectionTitle(this.modifier, this.title, this.startValue, this.endValue, this.duration, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
