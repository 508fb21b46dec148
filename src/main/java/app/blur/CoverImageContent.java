/*
 * Replays a TherapistNameHeader call with the stored url, width and two callbacks. The int stored
 * as height never reaches TherapistNameHeader as an argument; invoke uses it only to seed the
 * changed flags.
 */
package app.blur;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;


/** Restart lambda that re-invokes TherapistNameHeader with the captured arguments. */
public final class CoverImageContent implements Function2 {

    public final String url;
    public final int width;
    public final Function1 placeholder;
    public final Function1 fallback;
    /**
     * Read only in invoke as the flags input: a stored 4 becomes 5 after the | 1 step.
     */
    public final int height;

    public CoverImageContent(String url, int width, Function1 placeholder,
                      Function1 fallback, int height) {
        this.url = url;
        this.width = width;
        this.placeholder = placeholder;
        this.fallback = fallback;
        this.height = height;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        int changedBits = RecomposeScopeImplKt.updateChangedFlags(height | 1);
        TherapistNameHeader.TherapistNameHeader(url, width, placeholder, fallback,
                (Composer) composer, changedBits);
        return Unit.INSTANCE;
    }
}
