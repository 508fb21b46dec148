/*
 * Repeats SectionLayouts.WeightedPanelRow with twelve captured values: two Modifiers, a
 * ComposableLambda, a Function3, booleans, floats, a value of type t0.u0_2 and a Function1. On
 * each invoke both stored masks go through updateChangedFlags, and only the first gets bit 0 set.
 * The two masks close the argument list after the Composer.
 */
package app.ui.components4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;


public final class FloatRangeInvoker implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final Modifier $backgroundColor;
    public final Modifier $config;
    public final t0.u0_2 $isMuted;
    public final float $maxHeightDp;
    public final float $maxWidthDp;
    public final float $minWidthDp;
    public final boolean $playerResources;
    public final float $selectorMarginBottom;
    public final Function1 $selectorTransitionDuration;
    public final boolean $showWheel;
    public final Function3 $text;
    public final ComposableLambda $wheelHint;

    /**
     * The constructor takes the twelve values in the same order WeightedPanelRow receives them.
     * Four of them are floats, so a value inserted at the wrong position can still compile.
     */
    public FloatRangeInvoker(Modifier modifier, Modifier modifier2, ComposableLambda composableLambda, Function3 function3, boolean bl, float f, float f2, t0.u0_2 padding, boolean bl2, float f3, float f4, Function1 function1, int n, int n2) {
        this.$backgroundColor = modifier;
        this.$config = modifier2;
        this.$wheelHint = composableLambda;
        this.$text = function3;
        this.$playerResources = bl;
        this.$minWidthDp = f;
        this.$maxWidthDp = f2;
        this.$isMuted = padding;
        this.$showWheel = bl2;
        this.$maxHeightDp = f3;
        this.$selectorMarginBottom = f4;
        this.$selectorTransitionDuration = function1;
        this.$$changed = n;
        this.$$default = n2;
    }

    public final void invoke(Composer composer, int n) {
        n = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // The value stored as $$default is passed through updateChangedFlags here, without the OR
        // applied to the first mask. A stored 0 is therefore updated as 0.
        int n2 = RecomposeScopeImplKt.updateChangedFlags(this.$$default);
        SectionLayouts.WeightedPanelRow(
            this.$backgroundColor, this.$config, this.$wheelHint, this.$text, this.$playerResources, this.$minWidthDp, this.$maxWidthDp, this.$isMuted, this.$showWheel, this.$maxHeightDp,
            this.$selectorMarginBottom, this.$selectorTransitionDuration, composer, n, n2
        );
    }

    @Override
    public Object invoke(Object object, Object object2) {
        this.invoke((Composer)object, ((Number)object2).intValue());
        return Unit.INSTANCE;
    }
}
