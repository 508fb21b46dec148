/*
 * Defers a DurationText call. It keeps the duration and its changed flags, and each invoke draws
 * the text with the given Composer while ignoring the caller's flags.
 */
package app.video;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;




public final class LongLambda implements Function2 {
    public final long duration;
    public final int flags;

    public LongLambda(long duration, int flags) {
        this.duration = duration;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is only unboxed, so null throws NullPointerException even though its
        // value is not used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // flags gets bit 0 forced on before RecomposeScopeImplKt.updateChangedFlags, so 2 becomes 3.
        VideoScreenKt.DurationText(this.duration, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
