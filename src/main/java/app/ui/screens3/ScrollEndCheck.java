/*
 * Zero-argument check that combines two Animatable float values with the lazy list's first-item
 * offset and index to produce a Boolean.
 */
package app.ui.screens3;

import runtime.Animatable;

import lazylist.LazyListState;

import kotlin.jvm.functions.Function0;

public final class ScrollEndCheck implements Function0 {
    public final Animatable scrollState;
    public final LazyListState lazyListState;
    public final Animatable ancestorScrollState;
    public final float threshold;

    public ScrollEndCheck(Animatable scrollState, LazyListState lazyListState, Animatable ancestorScrollState, float threshold) {
        this.scrollState = scrollState;
        this.lazyListState = lazyListState;
        this.ancestorScrollState = ancestorScrollState;
        this.threshold = threshold;
    }

    @Override
    public final Object invoke() {
        // Example: scrollState 10, offset 40 and ancestor 0 give -30; with threshold 20, -30 <=
        // -20, so the result is true even at index 0.
        float scrollPixels = this.scrollState.floatValue() - this.lazyListState.firstVisibleItemScrollOffset() - this.ancestorScrollState.floatValue();
        // True once the first item has scrolled away or the offset passes the threshold.
        if (this.lazyListState.firstVisibleItemIndex() != 0 || scrollPixels <= -this.threshold) {
            return true;
        }
        return false;
    }
}
