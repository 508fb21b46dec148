package app.ui.components4;

import kotlin.jvm.functions.Function0;

/**
 * Captures all arguments of one DraggablePagerIndicator call, including the pager state and the
 * three callbacks, so the same call can be replayed with a new composer.
 */
public final class TextFieldInvoker implements iK.o {
    public final h1.k_2 $modifier;
    public final String $primaryText;
    public final String $secondaryText;
    public final t0.s0_2 $contentPadding;
    public final float $viewportWidth;
    public final float $viewportHeight;
    public final long $color;
    public final float $fadeOutDurationMillis;
    public final float $staggerDelaySeconds;
    public final String $label;
    public final String $endText;
    public final SJ.n_2 $range;
    public final SJ.n_2 $scaledRange;
    public final int $index;
    public final boolean $enabled;
    public final p0.s_2 $pagerState;
    public final Function0 $onClick;
    public final Function0 $onLongClick;
    public final iK.k_2 $onPageChanged;
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;

    /**
     * Constructor order is the DraggablePagerIndicator argument order, so the two must change
     * together. The three trailing ints become $$changed, $$changed1 and $$default.
     */
    public TextFieldInvoker(h1.k_2 modifier, String string, String string2, t0.s0_2 padding, float f, float f2, long l, float f3, float f4, String string3,
            String string4, SJ.n_2 pair, SJ.n_2 pair2, int n, boolean bl, p0.s_2 pagerState, Function0 function0, Function0 function02,
            iK.k_2 function1, int n2, int n3, int n4) {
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

    /**
     * The incoming int is unused. $$changed gets bit 0 set before conversion, $$changed1 is
     * converted as stored, and $$default passes through untouched.
     */
    public final void invoke(S0.o composer, int n) {
        n = Bp.h_2.j(this.$$changed | 1);
        int n2 = Bp.h_2.j(this.$$changed1);
        DraggablePagerIndicatorKt.DraggablePagerIndicator(this.$modifier, this.$primaryText, this.$secondaryText, this.$contentPadding, this.$viewportWidth, this.$viewportHeight, this.$color, this.$fadeOutDurationMillis, this.$staggerDelaySeconds, this.$label, this.$endText, this.$range, this.$scaledRange, this.$index, this.$enabled, this.$pagerState, this.$onClick, this.$onLongClick, this.$onPageChanged, composer, n, n2, this.$$default);
    }

    @Override
    public Object invoke(Object object, Object object2) {
        this.invoke((S0.o)object, ((Number)object2).intValue());
        return SJ.F_2.a;
    }
}
