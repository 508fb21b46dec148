/*
 * Stores the arguments of CollapsingContentWithListKt.CollapsingContentWithList (a modifier, a
 * count, a float offset, a double ratio, padding, an arrangement value, a header lambda and a
 * content function) and calls it on the Composer passed to invoke.
 */
package app.ui.components4;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import layout.PaddingValues;


public final class SectionComposable implements Function2 {
    /**
     * The only double among these fields; it is forwarded as the fourth argument.
     */
    public final double ratio;
    public final androidx.compose.foundation.layout.a_2.m_2 arrangement;
    public final Function2 content;
    public final Modifier modifier;
    public final int count;
    public final float offset;
    public final PaddingValues contentPadding;
    public final ComposableLambda header;

    public SectionComposable(Modifier modifier, int count, float offset, double ratio, PaddingValues contentPadding, androidx.compose.foundation.layout.a_2.m_2 arrangement, ComposableLambda header, Function2 content, int i) {
        this.modifier = modifier;
        this.count = count;
        this.offset = offset;
        this.ratio = ratio;
        this.contentPadding = contentPadding;
        this.arrangement = arrangement;
        this.header = header;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The int argument is unboxed but never used, and a null there throws before the call.
        Composer composer = (Composer) obj;
        ComposableLambda composableLambda = this.header;
        ((Number) obj2).intValue();
        Function2 function2 = this.content;
        // The flags are a fixed constant passed through updateChangedFlags, not derived from any
        // field.
        CollapsingContentWithListKt.CollapsingContentWithList(this.modifier, this.count, this.offset, this.ratio, this.contentPadding, this.arrangement, composableLambda, function2, composer, RecomposeScopeImplKt.updateChangedFlags(1572865));
        return Unit.INSTANCE;
    }
}
