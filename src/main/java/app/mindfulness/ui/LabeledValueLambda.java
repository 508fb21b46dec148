/*
 * Recomposition callback that reruns SummaryCard.IconWithLabel with the six values captured at
 * construction, in the constructor's order, and with the Composer passed to invoke.
 */
package app.mindfulness.ui;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import kotlin.Unit;






public final class LabeledValueLambda implements Function2 {
    public final Color $shouldAnimate;
    public final Modifier $startTime;
    public final int $value;
    public final long $weightedVolume;
    public final String $weightedVolumeLabel;
    public final long $weightedVolumeUnit;
    /**
     * Change flags from the original call; invoke ORs in 1, so 4 becomes 5 and 5 stays 5.
     */
    public final int $$changed;

    /**
     * The constructor order matches IconWithLabel's parameter order; the field declarations are
     * listed in a different order.
     */
    public LabeledValueLambda(int value, String weightedVolumeLabel, long weightedVolume, long weightedVolumeUnit, Color shouldAnimate, Modifier startTime, int changed) {
        this.$value = value;
        this.$weightedVolumeLabel = weightedVolumeLabel;
        this.$weightedVolume = weightedVolume;
        this.$weightedVolumeUnit = weightedVolumeUnit;
        this.$shouldAnimate = shouldAnimate;
        this.$startTime = startTime;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Throws ClassCastException if the first argument is not a Composer.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set on the captured change flags before they pass through RecomposeScopeImplKt.updateChangedFlags.
        SummaryCard.IconWithLabel(this.$value, this.$weightedVolumeLabel, this.$weightedVolume, this.$weightedVolumeUnit, this.$shouldAnimate, this.$startTime, composer, RecomposeScopeImplKt.updateChangedFlags(1 | this.$$changed));
        return Unit.INSTANCE;
    }
}
