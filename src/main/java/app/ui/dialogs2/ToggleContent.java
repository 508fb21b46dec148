/*
 * Restart lambda that re-invokes ResumingCountdownOverlay.drawOverlay with the captured enabled
 * flag and click callback, passing along the composer it is given.
 */
package app.ui.dialogs2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;



import kotlin.jvm.functions.Function0;


public final class ToggleContent implements Function2 {
    public final boolean enabled;
    public final Function0 onClick;
    public final int changed;

    public ToggleContent(int n, Function0 function0, boolean bl) {
        this.enabled = bl;
        this.onClick = function0;
        this.changed = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        // ORing 1 into the stored changed mask before updateChangedFlags sets its lowest bit for
        // this re-invocation.
        ResumingCountdownOverlay.drawOverlay(this.enabled, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
