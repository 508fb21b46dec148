/*
 * Holds the arguments for one TextComponents.Divider call and makes that call when invoked with a
 * Composer. The constructor takes padding and kind before width and height.
 */
package app.text;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;




public final class SpacerLambda implements Function2 {
    public final float width;
    public final float height;
    public final long padding;
    public final int kind;

    public SpacerLambda(long j, int i, float f, float f2) {
        this.width = f;
        this.height = f2;
        this.padding = j;
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int i = this.kind;
        // The low bit is always set: a kind of 6 reaches updateChangedFlags as 7, and a kind of 7
        // stays 7.
        int s = RecomposeScopeImplKt.updateChangedFlags(i | 1);
        TextComponents.Divider(this.width, this.height, this.padding, composer, s);
        return Unit.INSTANCE;
    }
}
