package app.pair;

import androidx.compose.foundation.lazy.LazyListState;
import kotlin.jvm.functions.Function0;

public final class ScrollExceededCheck implements Function0 {
    public final LazyListState scrollState;
    public final float threshold;

    public ScrollExceededCheck(LazyListState lazyListState, float threshold) {
        this.scrollState = lazyListState;
        this.threshold = threshold;
    }

    // True once the list is past its first item or scrolled beyond the threshold.
    @Override
    public final Object invoke() {
        LazyListState lazyListState = this.scrollState;
        // When h() is positive, i() is not read; an offset exactly equal to the threshold does not
        // count.
        return (lazyListState.h() > 0 || ((float) lazyListState.i()) > this.threshold);
    }
}
