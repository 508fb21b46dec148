/*
 * Repeats DraggablePagerIndicatorKt.DraggablePagerIndicator with nineteen captured values, among
 * them two Pairs, a value of type p0.s_2 and three callbacks. Each invoke updates both change
 * masks, setting bit 0 only on the first, and passes the default mask unchanged after them. The
 * constructor, the fields and the call all use one order, so a new argument must go into the same
 * position in all three.
 */
package app.ui.components4;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class TextFieldInvoker implements Function2 {
    public final Modifier $modifier;
    public final String $primaryText;
    public final String $secondaryText;
    public final PaddingValues $contentPadding;
    public final float $viewportWidth;
    public final float $viewportHeight;
    public final long $color;
    public final float $fadeOutDurationMillis;
    public final float $staggerDelaySeconds;
    public final String $label;
    public final String $endText;
    /**
     * $range and $scaledRange are raw Pairs, so their element types are not checked here.
     */
    public final Pair $range;
    public final Pair $scaledRange;
    public final int $index;
    public final boolean $enabled;
    public final p0.s_2 $pagerState;
    public final Function0 $onClick;
    public final Function0 $onLongClick;
    public final Function1 $onPageChanged;
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;

    /**
     * The three trailing ints go to $$changed, $$changed1 and $$default in that order. The four
     * float parameters are easy to misplace because any order compiles.
     */
    public TextFieldInvoker(Modifier modifier, String string, String string2, PaddingValues padding, float f, float f2, long l, float f3, float f4, String string3,
            String string4, Pair pair, Pair pair2, int n, boolean bl, p0.s_2 pagerState, Function0 function0, Function0 function02,
            Function1 function1, int n2, int n3, int n4) {
        this.$modifier = modifier;
        this.$primaryText = string;
        this.$secondaryText = string2;
        this.$contentPadding = padding;
        this.$viewportWidth = f;
        this.$viewportHeight = f2;
        this.$color = l;
        this.$fadeOutDurationMillis = f3;
        this.$staggerDelaySeconds = f4;
        this.$label = string3;
        this.$endText = string4;
        this.$range = pair;
        this.$scaledRange = pair2;
        this.$index = n;
        this.$enabled = bl;
        this.$pagerState = pagerState;
        this.$onClick = function0;
        this.$onLongClick = function02;
        this.$onPageChanged = function1;
        this.$$changed = n2;
        this.$$changed1 = n3;
        this.$$default = n4;
    }

    public final void invoke(Composer composer, int n) {
        // For example, a stored 8 is updated as 9.
        n = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // The second mask gets no OR, so a stored 8 is updated as 8.
        int n2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
        DraggablePagerIndicatorKt.DraggablePagerIndicator(this.$modifier, this.$primaryText, this.$secondaryText, this.$contentPadding, this.$viewportWidth, this.$viewportHeight, this.$color, this.$fadeOutDurationMillis, this.$staggerDelaySeconds, this.$label, this.$endText, this.$range, this.$scaledRange, this.$index, this.$enabled, this.$pagerState, this.$onClick, this.$onLongClick, this.$onPageChanged, composer, n, n2, this.$$default);
    }

    @Override
    public Object invoke(Object object, Object object2) {
        this.invoke((Composer)object, ((Number)object2).intValue());
        return Unit.INSTANCE;
    }
}
