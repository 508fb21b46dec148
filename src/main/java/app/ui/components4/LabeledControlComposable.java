/*
 * Replays CollapsingContentWithListKt.LazyListWithOffset on the Composer given to invoke, passing
 * a header function, two heights, a LazyListState, padding, an arrangement value and a content
 * function.
 */
package app.ui.components4;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import layout.PaddingValues;
import lazy.LazyListState;

import function.Function1;

public final class LabeledControlComposable implements Function2 {
    public final LazyListState listState;
    public final androidx.compose.foundation.layout.a_2.m_2 arrangement;
    public final Function1 content;
    /**
     * Flags of the first call; invoke ORs in 1, so 6 becomes 7 and 7 stays 7.
     */
    public final int changed;
    /**
     * collapsedHeight and expandedHeight are both floats passed in that order, so transposing them
     * at construction compiles but swaps them in the call.
     */
    public final float collapsedHeight;
    public final PaddingValues contentPadding;
    public final float expandedHeight;
    public final Function1 header;

    public LabeledControlComposable(Function1 header, float collapsedHeight, float expandedHeight, LazyListState listState, PaddingValues contentPadding, androidx.compose.foundation.layout.a_2.m_2 arrangement, Function1 content, int changed) {
        this.header = header;
        this.collapsedHeight = collapsedHeight;
        this.expandedHeight = expandedHeight;
        this.listState = listState;
        this.contentPadding = contentPadding;
        this.arrangement = arrangement;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Function1 function1 = this.content;
        // Throws if the first argument is not a Composer, or if the second is null or not a
        // Number; the int itself is ignored.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        CollapsingContentWithListKt.LazyListWithOffset(this.header, this.collapsedHeight, this.expandedHeight, this.listState, this.contentPadding, this.arrangement, function1, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
