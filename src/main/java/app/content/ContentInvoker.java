/*
 * Wraps a LoadingScreen call as a Function2 that Compose can invoke again with a Composer and an
 * Integer. Each invocation passes the captured modifier, key, colours, view model and mode back
 * unchanged, and ignores the Integer apart from a null check.
 */
package app.content;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;





public final class ContentInvoker implements Function2 {
    public final Modifier host;
    public final Integer key;
    public final Color first;
    public final Color second;
    public final LoadingViewModel callback;
    public final int flags;
    public final int mode;

    public ContentInvoker(Modifier host, Integer key, Color first, Color second,
                          LoadingViewModel callback, int flags, int mode) {
        this.host = host;
        this.key = key;
        this.first = first;
        this.second = second;
        this.callback = callback;
        this.flags = flags;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        ((Integer) o2).getClass();

        // Sets the low bit on the captured flags and normalises the result with updateChangedFlags
        // before the call; for example, flags 6 becomes 7 before normalisation.
        int bits = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        LoadingScreenKt.LoadingScreen(host, key, first, second, callback, composer, bits, mode);

        return Unit.INSTANCE;
    }
}
