/*
 * Captures the arguments of PlaybackSpeedControls and re-invokes it with the supplied composer.
 * Unlike ControlsVisibilityLambda's call to the same function, it passes
 * RecomposeScopeImplKt.updateChangedFlags(1) as the flags instead of 0.
 */
package app.player2;



import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import function.k_2;

public final class SliderLambda implements Function2 {
    
    /**
     * isEnabled, steps and value become PlaybackSpeedControls' first three arguments, in that
     * order.
     */
    public final boolean isEnabled;
    
    public final int steps;
    
    public final float value;
    
    public final k_2 onValueChange;

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The flags are always RecomposeScopeImplKt.updateChangedFlags(1). p2 is only unboxed, which still throws if it is null or
        // not an Integer.
        int n = RecomposeScopeImplKt.updateChangedFlags(1);
        PlaybackSpeedControlsKt.PlaybackSpeedControls(isEnabled, steps, value, onValueChange, composer, n);
        return Unit.INSTANCE;
    }

    public SliderLambda(boolean isEnabled, int steps, float value, k_2 onValueChange, int i) {
        this.isEnabled = isEnabled;
        this.steps = steps;
        this.value = value;
        this.onValueChange = onValueChange;
    }

}
