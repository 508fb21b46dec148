package app.pair;

import kotlin.jvm.functions.Function0;

public final class ScrollExceededCheck implements Function0 {
    public final v0.F_2 scrollState;
    public final float threshold;

    public ScrollExceededCheck(v0.F_2 lazyListState, float threshold) {
        this.scrollState = lazyListState;
        this.threshold = threshold;
    }

    // True once the list is past its first item or scrolled beyond the threshold.
    @Override
    public final Object invoke() {
        v0.F_2 lazyListState = this.scrollState;
        // When h() is positive, i() is not read; an offset exactly equal to the threshold does not
        // count.
        return (lazyListState.h() > 0 || ((float) lazyListState.i()) > this.threshold);
    }
}
